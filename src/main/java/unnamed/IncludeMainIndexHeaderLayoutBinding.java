/*
 * Maps the drawer header into three slots and keeps the avatar image from slot 1 and the name text
 * from slot 2. The parent constructor gets the whole array before either field is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of include_main_index_header_layout: the avatar and name at the top of the main drawer.
 */
public class IncludeMainIndexHeaderLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;

    public IncludeMainIndexHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IncludeMainIndexHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Index order matters: an ImageView is not a TextView, so swapping indexes 1 and 2 would
        // make a cast fail at construction.
        ivAvatar = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
    }
}
