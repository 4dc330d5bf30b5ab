package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSearchVM;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSquareVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * One circle row of the circle square or of the circle search results. keyword is the search
 * text to highlight in the name ("" for none). In choose mode (picking a circle for a topic) a tap
 * hands the circle back; otherwise it opens the circle. showJoin says whether the join button
 * shows.
 */
public class CircleSelection extends ViewModelHolder<BaseViewModel> {
    public ObservableField<GameCircleItemBean> entity = new ObservableField<>();
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableBoolean chooseMode = new ObservableBoolean();
    public ObservableBoolean showJoin = new ObservableBoolean();
    public BindingCommand itemClick = new BindingCommand(this::onItemClick);
    public BindingCommand joinClick = new BindingCommand(this::onJoinClick);

    public CircleSelection(@NonNull BaseViewModel viewModel, GameCircleItemBean circle, String keyword,
                           boolean chooseMode, boolean showJoin) {
        super(viewModel);
        this.entity.set(circle);
        this.keyword.set(keyword);
        this.chooseMode.set(chooseMode);
        this.showJoin.set(showJoin);
    }

    private void onItemClick() {
        GameCircleItemBean circle = entity.get();
        if (circle == null) {
            return;
        }
        if (viewModel instanceof GameCircleSquareVM) {
            GameCircleSquareVM squareVM = (GameCircleSquareVM) viewModel;
            if (chooseMode.get()) {
                squareVM.onCircleBack(circle);
            } else {
                squareVM.toCircleDetail(circle.id);
            }
        } else if (viewModel instanceof GameCircleSearchVM) {
            ((GameCircleSearchVM) viewModel).openCircleFromSearch(circle.id);
        }
    }

    /**
     * A signed-out user is sent to login. A joined circle is quit; otherwise the square asks to
     * confirm the join.
     */
    private void onJoinClick() {
        if (!(viewModel instanceof GameCircleSquareVM) || entity.get() == null) {
            return;
        }
        GameCircleSquareVM squareVM = (GameCircleSquareVM) viewModel;
        if (!AppPreferences.isLoggedIn()) {
            squareVM.toLogin();
        } else if (NullSafeUtils.isTrue(entity.get().joinFlag)) {
            squareVM.quitCircle(this);
        } else {
            squareVM.onItemClick(this);
        }
    }
}
