/*
 * Fills the empty-list placeholder. The title comes through observe slot 0, while the publish
 * button's visibility and command are read directly from the model. With no model the button is
 * hidden and its click cleared.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Placeholder row of an empty message list (EmptyItem): its title and, where the list offers it,
 * the "go publish" button.
 */
public class ItemMessageNullLayoutBinding extends ItemRowBinding<EmptyItem> {
    public final TextView titleText;
    public final TextView publishButton;

    public ItemMessageNullLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMessageNullLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, EmptyItem.class);
        // Slot 0 gets no field; the title and button are slots 1 and 2.
        this.titleText = (TextView) bindings[1];
        this.publishButton = (TextView) bindings[2];
        invalidateAll();
    }

    @Override
    protected void bind(EmptyItem vm) {
        TextBindingAdapter.setText(titleText, vm != null ? observe(0, vm.title).get() : null);
        // publishVisibility is read as a plain value, not through an observe slot as title is.
        publishButton.setVisibility(vm != null ? vm.publishVisibility : View.GONE);
        ViewClickBinder.bindClickListener(publishButton, vm != null ? vm.publishCommand : null, false);
    }
}
