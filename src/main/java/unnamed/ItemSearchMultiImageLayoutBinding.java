package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_search_multi_image_layout: a single image with no binding expressions. No list binds it a variable.
 */
public class ItemSearchMultiImageLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final ImageView image;

    public ItemSearchMultiImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemSearchMultiImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        image = (ImageView) bindings[0];
    }
}
