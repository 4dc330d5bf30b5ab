package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_game_search_header_item, which no screen of the app inflates: it only hands out its root.
 */
public class IncludeGameSearchHeaderItemBinding extends PlainLayoutBinding {
    public IncludeGameSearchHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
}
