package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.viewmodel.mine.GameBrowseVM;

/**
 * One browsed game in the game browse history grid; a click opens the game's detail page.
 */
public class GameItemVM extends TaggedViewModel<GameBrowseVM> {

    public ObservableField<MyGameItemBean> entity = new ObservableField<>();

    public BindingCommand itemClickCommand = new BindingCommand(() -> {
        if (entity.get() != null) {
            viewModel.navigateToDetail(entity.get().gameId);
        }
    });

    public GameItemVM(@NonNull GameBrowseVM viewModel, MyGameItemBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
