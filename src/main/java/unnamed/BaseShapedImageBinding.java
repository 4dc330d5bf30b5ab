/*
 * Holds the one image view of a download image row for the concrete binding that fills it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;

/**
 * Binding base of item_game_download_image_layout: a single rounded image.
 */
public abstract class BaseShapedImageBinding extends ViewDataBinding {
    @NonNull
    public final ShapedImageView image;

    protected BaseShapedImageBinding(Object bindingComponent, View root, int localFieldCount,
            ShapedImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    /**
     * No field here keeps the item, so storing and binding it are left to the concrete binding.
     */
    public abstract void setItem(ImageItemViewModel vm);
}
