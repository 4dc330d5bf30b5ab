package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameSearchSuggestBean;
import com.garvivan.forum.viewmodel.game.GameSearchVM;

/**
 * A search suggestion under the search box, shown with the typed keyword highlighted; a click
 * searches for it.
 */
public class GameSearchSuggestItemVM extends ViewModelHolder<GameSearchVM> {

    public ObservableField<GameSearchSuggestBean> suggest = new ObservableField<>();

    public ObservableField<String> keyword = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(() -> viewModel.onSuggestionClick(suggest.get()));

    public GameSearchSuggestItemVM(@NonNull GameSearchVM viewModel, GameSearchSuggestBean bean, String keyword) {
        super(viewModel);
        suggest.set(bean);
        this.keyword.set(keyword);
    }
}
