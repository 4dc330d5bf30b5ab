/*
 * Holds the shaped image and its root ConstraintLayout as final fields set by the constructor,
 * plus a view model field that a concrete subclass fills through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;

/**
 * Binding base of a single shaped image in a ConstraintLayout, bound to an ImagePreviewViewModel.
 */
public abstract class ShapedImageBindingBase extends ViewDataBinding {
    @NonNull
    public final ShapedImageView shapedImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public ImagePreviewViewModel viewModel;

    protected ShapedImageBindingBase(Object bindingComponent, View root, int localFieldCount,
            ShapedImageView shapedImage, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shapedImage = shapedImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable ImagePreviewViewModel viewModel);
}
