/*
 * Data-binding base for one city row of the area picker, holding its name text view and the bound
 * ChildItem.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_mine_select_city: one city row of the area picker.
 */
public abstract class ProvinceBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameText;

    @Bindable
    protected ChildItem viewModel;

    protected ProvinceBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    /**
     * Implemented by the concrete binding subclass; the parameter is nullable, so a row may be
     * bound with no item.
     */
    public abstract void setItem(@Nullable ChildItem item);
}
