/*
 * Maps the drawer menu into four slots and keeps three text entries from indexes 1 to 3. The
 * parent receives the full array first.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_main_index_menu_layout: the likes, evaluations and recent browse entries of
 * the main drawer.
 */
public class IncludeMainIndexMenuLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final TextView tvSupport;
    @NonNull
    public final TextView tvEvaluate;
    @NonNull
    public final TextView tvRecentBrowse;

    public IncludeMainIndexMenuLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 must cover index 3, the highest index read below, or that read falls
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private IncludeMainIndexMenuLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Each cast expects a TextView at its index; any other view throws ClassCastException
        // during construction.
        tvSupport = (TextView) bindings[1];
        tvEvaluate = (TextView) bindings[2];
        tvRecentBrowse = (TextView) bindings[3];
    }
}
