package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a circle search suggestion row: one keyword text bound to a CircleSearchItem.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView keywordText;

    @Nullable
    public CircleSearchItem item;

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView keywordText) {
        super(bindingComponent, root, localFieldCount);
        this.keywordText = keywordText;
    }

    public abstract void setItem(@Nullable CircleSearchItem item);
}
