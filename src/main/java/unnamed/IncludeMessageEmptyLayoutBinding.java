/*
 * Maps the empty-message layout into four slots and hands all of them to EmptyLayoutBinding: a
 * LinearLayout at index 0 and TextViews at indexes 1 to 3. It adds no fields of its own.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_message_empty_layout; the layout holds no binding expressions.
 */
public class IncludeMessageEmptyLayoutBinding extends EmptyLayoutBinding {
    public IncludeMessageEmptyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private IncludeMessageEmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index from 0 to 3 is cast, so the count passed to mapBindings has to stay at least
        // 4.
        super(bindingComponent, root, bindings, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
    }
}
