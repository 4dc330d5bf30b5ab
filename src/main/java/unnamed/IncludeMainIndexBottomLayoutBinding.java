/*
 * Maps the drawer's bottom view into two binding slots, with no included layouts and no id table,
 * and keeps the logout text view as a field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_main_index_bottom_layout: the logout entry at the foot of the main drawer.
 */
public class IncludeMainIndexBottomLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final TextView tvLogout;

    public IncludeMainIndexBottomLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IncludeMainIndexBottomLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Only index 1 is read here. If the view at that index is not a TextView, the cast throws
        // ClassCastException during construction.
        tvLogout = (TextView) bindings[1];
    }
}
