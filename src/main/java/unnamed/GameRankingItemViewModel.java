package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.viewmodel.game.GameRankingHotVM;
import com.garvivan.forum.viewmodel.game.GameRankingNewVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * One row of a game ranking list (new games; the hot list uses the subclass). The owner's adapter
 * draws the download controls from the bean; the row itself opens the game's detail page.
 */
public class GameRankingItemViewModel extends ViewModelHolder<BaseViewModel> {

    public kc<GameRankingHotBean> data = new kc<>();

    /** The same field, under the name the new-games adapter reads. */
    public final kc<GameRankingHotBean> hotBean = data;

    public BindingCommand openGameCommand = new BindingCommand(this::openGame);

    public GameRankingItemViewModel(@NonNull BaseViewModel viewModel, GameRankingHotBean bean) {
        super(viewModel);
        data.f(bean);
    }

    private void openGame() {
        GameRankingHotBean bean = data.e();
        if (bean == null || bean.game == null) {
            return;
        }
        if (viewModel instanceof GameRankingHotVM) {
            ((GameRankingHotVM) viewModel).openGameDetail(bean.game.gameId);
        } else if (viewModel instanceof GameRankingNewVM) {
            ((GameRankingNewVM) viewModel).openGameDetail(bean.game.gameId);
        }
    }
}
