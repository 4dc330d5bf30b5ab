/*
 * Binds an empty-result row that shows only a title. It watches the model's title field and copies
 * its current string into titleText on each rebind. setVm, or a whole-value change of the field,
 * marks mDirtyFlags and schedules the rebind. executeBindings clears the flags under the lock
 * before reading, so a change during the pass schedules another one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;

/**
 * Empty placeholder row of the topic search (EmptySearchItemVM as vm): its title.
 */
public class ItemGameCircleNullLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @Nullable
    public EmptySearchItemVM mVm;
    /**
     * Bit 0x1 marks a change of the title field and 0x2 a new vm; -1 keeps the binding pending
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameCircleNullLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root and the title, both found by binding tags; no id-only views are
        // declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGameCircleNullLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.titleText = (AppCompatTextView) bindings[1];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the vm bit, which is enough to force the title to be read again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((EmptySearchItemVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable EmptySearchItemVM variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores property ids other than 0; an ObservableField set reports 0, which sets bit 0x1
        // for local field 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        EmptySearchItemVM vm = mVm;
        ObservableField<String> titleField = vm != null ? vm.title : null;
        // Registering again each pass follows a swapped model or field and unregisters when the
        // model is null.
        updateRegistration(0, titleField);
        String title = titleField != null ? titleField.get() : null;
        // A null model, field or value passes null text to TextBindingAdapter.
        TextBindingAdapter.setText(this.titleText, title);
    }
}
