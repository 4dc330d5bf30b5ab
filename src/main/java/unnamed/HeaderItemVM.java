package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.mine.GameBrowseVM;

/**
 * Section header row of the game browse history ("today", "earlier"); it shows only its title.
 */
public class HeaderItemVM extends jr3<GameBrowseVM> {

    public kc<String> title = new kc<>();

    public HeaderItemVM(@NonNull GameBrowseVM viewModel, String title) {
        super(viewModel);
        this.title.f(title);
    }
}
