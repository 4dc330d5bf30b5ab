package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.viewmodel.game.GameRankingHotVM;
import com.garvivan.forum.viewmodel.game.GameRankingNewVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * One row of a game ranking list (new games; the hot list uses the subclass). The owner's adapter
 * draws the download controls from the bean; the row itself opens the game's detail page, its
 * Download button opens the installed game or starts its download.
 */
public class GameRankingItemViewModel extends ViewModelHolder<BaseViewModel> {

    public ObservableField<GameRankingHotBean> data = new ObservableField<>();

    /** The same field, under the name the new-games adapter reads. */
    public final ObservableField<GameRankingHotBean> hotBean = data;

    public BindingCommand openGameCommand = new BindingCommand(this::openGame);
    public BindingCommand downloadCommand = new BindingCommand(this::downloadOrOpen);

    public GameRankingItemViewModel(@NonNull BaseViewModel viewModel, GameRankingHotBean bean) {
        super(viewModel);
        data.set(bean);
    }

    private void openGame() {
        GameRankingHotBean bean = data.get();
        if (bean == null || bean.game == null) {
            return;
        }
        if (viewModel instanceof GameRankingHotVM) {
            ((GameRankingHotVM) viewModel).openGameDetail(bean.game.gameId);
        } else if (viewModel instanceof GameRankingNewVM) {
            ((GameRankingNewVM) viewModel).openGameDetail(bean.game.gameId);
        }
    }

    /**
     * An installed game is launched; otherwise, when it has a download address, the download
     * starts through the same "DOWNLOAD_GET_GAME_INFO" message the row's retry posts.
     */
    private void downloadOrOpen() {
        GameRankingHotBean bean = data.get();
        if (bean == null || bean.game == null || bean.version == null) {
            return;
        }
        if (AppUtils.isAppInstalled(bean.version.appPackageName)) {
            AppUtils.launchApp(bean.version.appPackageName);
        } else if (!StringUtils.isEmpty(bean.version.downUrl)) {
            bean.isStop = false;
            EventBus.getDefault().send(bean.game.gameId, "DOWNLOAD_GET_GAME_INFO");
        }
    }
}
