package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_my_game_header_layout: a group header of the download task list, a single
 * title text.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public HeaderItem headerItem;

    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(HeaderItem headerItem);
}
