package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.SearchGameBean;
import com.garvivan.forum.viewmodel.game.GameSearchGameVM;

/**
 * A game in the search page's game tab. A click opens the game's detail page; the subscribe
 * button goes to the tab's model, which checks login and the current state.
 */
public class GameListItemVM extends ViewModelHolder<GameSearchGameVM> {

    public kc<SearchGameBean.PreciseGame> entity = new kc<>();

    public lr3 itemClick = new lr3(() -> {
        if (entity.e() != null && entity.e().game != null) {
            viewModel.openGameDetail(entity.e().game.id);
        }
    });

    public lr3 subscribeCommand = new lr3(() -> viewModel.onSubscribeClick(this));

    public GameListItemVM(@NonNull GameSearchGameVM viewModel, SearchGameBean.PreciseGame record) {
        super(viewModel);
        entity.f(record);
    }
}
