/*
 * Holds one teen-mode note row for the binding subclass: two text views and the bindable TeenItem,
 * whose entity holds the note's bean; setItem is left to the subclass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_teen_mode_content_layout: a point of the teen-mode notice.
 */
public abstract class TeenModeItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView contentView;

    @Bindable
    protected TeenItem mItem;

    protected TeenModeItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView textView, AppCompatTextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.contentView = contentView;
    }

    /**
     * The parameter is nullable, so an implementation must cope with a row bound to no item.
     */
    public abstract void setItem(@Nullable TeenItem mItem);
}
