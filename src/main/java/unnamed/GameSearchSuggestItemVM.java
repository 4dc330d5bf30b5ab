package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.GameSearchSuggestBean;
import com.garvivan.forum.viewmodel.game.GameSearchVM;

/**
 * A search suggestion under the search box, shown with the typed keyword highlighted; a click
 * searches for it.
 */
public class GameSearchSuggestItemVM extends ViewModelHolder<GameSearchVM> {

    public kc<GameSearchSuggestBean> suggest = new kc<>();

    public kc<String> keyword = new kc<>();

    public lr3 itemClick = new lr3(() -> viewModel.onSuggestionClick(suggest.e()));

    public GameSearchSuggestItemVM(@NonNull GameSearchVM viewModel, GameSearchSuggestBean bean, String keyword) {
        super(viewModel);
        suggest.f(bean);
        this.keyword.f(keyword);
    }
}
