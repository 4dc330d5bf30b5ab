/*
 * Binds a TeenModeItem's watched title to the single text view of the title row, through the
 * ItemRowBinding base.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Title row of the teen mode screen (TeenModeItem): its title.
 */
public class ItemTeenModeTitleLayoutBinding extends ItemRowBinding<TeenModeItem> {
    public final TextView titleText;

    public ItemTeenModeTitleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemTeenModeTitleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, TeenModeItem.class);
        this.titleText = (TextView) bindings[0];
        invalidateAll();
    }

    @Override
    protected void bind(TeenModeItem vm) {
        // observe registers titleData in slot 0, so a new title redraws the row; a null item
        // passes null text.
        TextBindingAdapter.setText(titleText, vm != null ? observe(0, vm.titleData).get() : null);
    }
}
