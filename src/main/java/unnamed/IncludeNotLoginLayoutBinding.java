/*
 * Maps the not-logged-in notice into two slots and keeps both: the LinearLayout container at index
 * 0 and the login TextView at index 1.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_not_login_layout: the notice asking a signed-out user to log in, with its
 * login button.
 */
public class IncludeNotLoginLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView loginButton;

    public IncludeNotLoginLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private IncludeNotLoginLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Both casts run after super, so a view of the wrong type at either index fails only here,
        // once the parent has been built.
        container = (LinearLayout) bindings[0];
        loginButton = (TextView) bindings[1];
    }
}
