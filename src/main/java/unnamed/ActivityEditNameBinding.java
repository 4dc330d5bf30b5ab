/*
 * Declares the name editor's three views and its bindable view model, and leaves setVm to a
 * concrete binding. The constructor only stores the views and passes localFieldCount to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.EditNameVM;

/**
 * Binding base of activity_edit_name: the name field, its character count and the hint line.
 */
public abstract class ActivityEditNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvHint;
    @Bindable
    protected EditNameVM mVm;

    protected ActivityEditNameBinding(Object bindingComponent, View root, int localFieldCount,
            EditText etName,
            TextView tvCount,
            TextView tvHint) {
        super(bindingComponent, root, localFieldCount);
        this.etName = etName;
        this.tvCount = tvCount;
        this.tvHint = tvHint;
    }

    public abstract void setVm(@Nullable EditNameVM vm);
}
