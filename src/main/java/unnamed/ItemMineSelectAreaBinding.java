/*
 * Binds a country row. bind reads the item's world field through observe slot 0, shows its name
 * and puts the select command on the same view. That view is the only mapped slot, and a null
 * model clears both its text and its click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.entity.mine.WorldStateBean;

/**
 * A country row of the area picker (WorldItem): its name; a click selects it.
 */
public class ItemMineSelectAreaBinding extends ItemRowBinding<WorldItem> {
    public final TextView nameText;

    public ItemMineSelectAreaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMineSelectAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, WorldItem.class);
        // The one slot holds the name view, so the text and the select click share it.
        this.nameText = (TextView) bindings[0];
        invalidateAll();
    }

    @Override
    protected void bind(WorldItem vm) {
        WorldStateBean world = vm != null ? observe(0, vm.world).get() : null;
        // With no world the name is cleared, while a model without a world keeps its select
        // command.
        TextBindingAdapter.setText(nameText, world != null ? world.name : null);
        ViewClickBinder.bindClickListener(nameText, vm != null ? vm.selectCommand : null, false);
    }
}
