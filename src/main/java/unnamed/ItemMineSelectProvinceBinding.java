/*
 * Binds a province row. bind reads the model's area through observe slot 0, writes its name and
 * sets the select command on that same view. The layout maps to a single slot, the name text, so
 * the name and the click share one view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.entity.mine.ProvinceAreaBean;

/**
 * A province row of the area picker (SelectAreaViewModel): its name; a click selects it.
 */
public class ItemMineSelectProvinceBinding extends ItemRowBinding<SelectAreaViewModel> {
    public final TextView nameText;

    public ItemMineSelectProvinceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMineSelectProvinceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, bindings, SelectAreaViewModel.class);
        // The one slot holds the name view, so there is nothing else to bind.
        this.nameText = (TextView) bindings[0];
        invalidateAll();
    }

    @Override
    protected void bind(SelectAreaViewModel vm) {
        ProvinceAreaBean area = vm != null ? observe(0, vm.area).get() : null;
        // A missing area or model leaves the name empty, and only a null model clears the click.
        TextBindingAdapter.setText(nameText, area != null ? area.name : null);
        ViewClickBinder.bindClickListener(nameText, vm != null ? vm.selectCommand : null, false);
    }
}
