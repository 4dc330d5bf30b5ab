package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.garvivan.forum.entity.game.SearchGameBean;
import com.garvivan.forum.viewmodel.game.GameSearchGameVM;

/**
 * A game in the search page's game tab. A click opens the game's detail page; the button does what
 * the tab's adapter writes on it: Subscribe / Cancel reservation go to the tab's model, which checks
 * login and the current state, Open launches the installed game, and Download asks for the game's
 * download by id, as the row's retry does.
 */
public class GameListItemVM extends ViewModelHolder<GameSearchGameVM> {

    public ObservableField<SearchGameBean.PreciseGame> entity = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(() -> {
        if (entity.get() != null && entity.get().game != null) {
            viewModel.openGameDetail(entity.get().game.id);
        }
    });

    public BindingCommand primaryCommand = new BindingCommand(() -> {
        SearchGameBean.PreciseGame game = entity.get();
        if (game == null || game.game == null) {
            return;
        }
        if (NullSafeUtils.isTrue(game.subscribable)) {
            viewModel.onSubscribeClick(this);
        } else if (AppUtils.isAppInstalled(game.game.appPackageName)) {
            AppUtils.launchApp(game.game.appPackageName);
        } else {
            game.isStop = false;
            EventBus.getDefault().send(game.game.id, "GAME_SEARCH_DOWNLOAD_GET_GAME_INFO");
        }
    });

    public GameListItemVM(@NonNull GameSearchGameVM viewModel, SearchGameBean.PreciseGame record) {
        super(viewModel);
        entity.set(record);
    }
}
