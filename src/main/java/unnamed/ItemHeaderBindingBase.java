/*
 * Declares the shared views and view-model slot of a header row, leaving the binding of an
 * EmptyItemVM to subclasses through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding base of item_mine_null_layout: an icon, a title and a subtitle bound to an EmptyItemVM.
 */
public abstract class ItemHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Public and nullable; subclasses decide when to assign it.
     */
    @Nullable
    public EmptyItemVM viewModel;

    /**
     * Subclasses resolve the three views themselves and pass them in; localFieldCount tells
     * ViewDataBinding how many observables they may register.
     */
    protected ItemHeaderBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView iconImage, ShapeTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable EmptyItemVM viewModel);
}
