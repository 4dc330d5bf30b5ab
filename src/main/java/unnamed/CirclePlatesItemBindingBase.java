/*
 * Data-binding base for one choosable plate item. It holds the ShapeTextView found in the layout
 * and the PlateItemViewModel bound to it. Storing the item through setItem is left to the
 * generated subclass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding base of item_topic_post_chose_circle_child_plates_layout: one plate to choose.
 */
public abstract class CirclePlatesItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ShapeTextView textView;

    @Bindable
    protected PlateItemViewModel mItem;

    protected CirclePlatesItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable PlateItemViewModel mItem);
}
