package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

/**
 * A related game in the "all" search results: the name is shown with the search keyword (name)
 * highlighted, and a click opens the game's detail page.
 */
public class GameViewModel extends ViewModelHolder<GameSearchAllVM> {

    public ObservableField<SearchGameAll.PreciseGame> game = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>();

    public BindingCommand joinCommand = new BindingCommand(() -> {
        if (game.get() != null && game.get().game != null) {
            viewModel.openGameDetail(game.get().game.id);
        }
    });

    public GameViewModel(@NonNull GameSearchAllVM viewModel, SearchGameAll.PreciseGame game, String keyword) {
        super(viewModel);
        this.game.set(game);
        this.name.set(keyword);
    }
}
