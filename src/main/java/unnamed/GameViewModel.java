package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

/**
 * A related game in the "all" search results: the name is shown with the search keyword (name)
 * highlighted, and a click opens the game's detail page.
 */
public class GameViewModel extends ViewModelHolder<GameSearchAllVM> {

    public kc<SearchGameAll.PreciseGame> game = new kc<>();

    public kc<String> name = new kc<>();

    public lr3 joinCommand = new lr3(() -> {
        if (game.e() != null && game.e().game != null) {
            viewModel.openGameDetail(game.e().game.id);
        }
    });

    public GameViewModel(@NonNull GameSearchAllVM viewModel, SearchGameAll.PreciseGame game, String keyword) {
        super(viewModel);
        this.game.f(game);
        this.name.f(keyword);
    }
}
