package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.viewmodel.mine.GameBrowseVM;

/**
 * Section header row of the game browse history ("today", "earlier"); it shows only its title.
 */
public class HeaderItemVM extends TaggedViewModel<GameBrowseVM> {

    public ObservableField<String> title = new ObservableField<>();

    public HeaderItemVM(@NonNull GameBrowseVM viewModel, String title) {
        super(viewModel);
        this.title.set(title);
    }
}
