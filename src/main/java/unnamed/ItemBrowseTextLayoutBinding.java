/*
 * Binds one title view from either of two header view model types; the ItemRowBinding base is
 * given the root, the mapped views and Object.class as the accepted model type.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

/**
 * Section header ("today", "earlier") of the browse history lists: the title of a HeaderItemVM
 * (games) or a TopicBrowseHeaderVM (topics).
 */
public class ItemBrowseTextLayoutBinding extends ItemRowBinding<Object> {
    public final TextView titleText;

    public ItemBrowseTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // With a count of 1 and no id table, mapBindings returns a one-element array whose only
        // view becomes titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemBrowseTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, Object.class);
        this.titleText = (TextView) bindings[0];
        invalidateAll();
    }

    @Override
    protected void bind(Object vm) {
        // Any other model type, or null, leaves title null, and null is then passed to setText.
        ObservableField<String> title = vm instanceof HeaderItemVM ? ((HeaderItemVM) vm).title
                : vm instanceof TopicBrowseHeaderVM ? ((TopicBrowseHeaderVM) vm).title : null;
        TextBindingAdapter.setText(titleText, title != null ? observe(0, title).get() : null);
    }
}
