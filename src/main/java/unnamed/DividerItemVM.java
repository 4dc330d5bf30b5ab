package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.mine.GameBrowseVM;

/**
 * Divider row between the today and earlier sections of the game browse history.
 */
public class DividerItemVM extends TaggedViewModel<GameBrowseVM> {

    public DividerItemVM(@NonNull GameBrowseVM viewModel) {
        super(viewModel);
    }
}
