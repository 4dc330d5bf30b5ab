/*
 * Maps the three views of layout_net_error and hands the root, plus the views at positions 1 and
 * 2, to NetErrorLayoutBinding. Nothing in it is bound to data.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_net_error; the layout holds no binding expressions.
 */
public class LayoutNetErrorBinding extends NetErrorLayoutBinding {
    public LayoutNetErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutNetErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings, (View) bindings[1], (View) bindings[2]);
    }
}
