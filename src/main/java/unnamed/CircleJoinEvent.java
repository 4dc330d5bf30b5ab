package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameSearchCircleBean;
import com.garvivan.forum.viewmodel.game.GameSearchCircleVM;

/**
 * One circle row of the circle search results, with the keyword it was found by (highlighted in
 * its name). The row opens the circle; its button joins a circle not yet joined and, for a joined
 * one, hands the row to the view model so that the screen asks before quitting. A signed-out
 * user is sent to login first.
 */
public class CircleJoinEvent extends ViewModelHolder<GameSearchCircleVM> {

    public final ObservableField<GameSearchCircleBean.Circles> circle = new ObservableField<>();
    public final ObservableField<String> keyword = new ObservableField<>();

    public BindingCommand goCircleDetail = new BindingCommand(this::openCircle);
    public BindingCommand onJoinOrOutClick = new BindingCommand(this::onJoinClick);

    public CircleJoinEvent(@NonNull GameSearchCircleVM viewModel, GameSearchCircleBean.Circles circles, String keyword) {
        super(viewModel);
        circle.set(circles);
        this.keyword.set(keyword);
    }

    private void openCircle() {
        if (circle.get() != null) {
            viewModel.openCircleDetail(circle.get().id);
        }
    }

    private void onJoinClick() {
        if (circle.get() == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            viewModel.openLogin();
            return;
        }
        if (NullSafeUtils.isTrue(circle.get().joinFlag)) {
            viewModel.onCircleItemClick(this);
        } else {
            viewModel.onItemJoinClick(this);
        }
    }
}
