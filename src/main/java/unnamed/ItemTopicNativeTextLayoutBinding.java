/*
 * Holds the text view of a body block and accepts a TaggedViewModel, yet nothing is registered or
 * bound. Setting the item or invalidating sets a bit and requests a rebind, and executeBindings
 * only takes and clears the bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;

/**
 * A text block of the topic detail body. It takes the row item (BR.vm) but binds nothing from it.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemTopicNativeTextLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView contentText;
    @Nullable
    public TaggedViewModel mVm;
    /**
     * Starts as all ones; invalidateAll in the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicNativeTextLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, and index 0 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemTopicNativeTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots.
        super(bindingComponent, root, 0);
        this.contentText = (TextView) bindings[0];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh; the pass it triggers writes nothing to contentText.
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
        // Only BR.vm is accepted; other ids return false without touching mVm.
        if (BR.vm == variableId) {
            setVm((TaggedViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TaggedViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 marks the item, but no group in executeBindings tests it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered slots, change callbacks are always declined.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy-and-clear under the lock, so hasPendingBindings returns false after the pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaggedViewModel vm = mVm;
    }
}
