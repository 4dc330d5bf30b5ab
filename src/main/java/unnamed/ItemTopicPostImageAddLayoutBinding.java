/*
 * Wires the single add button to the item's addCommand. The item has no observed fields, so only
 * setVm and invalidateAll set bits. executeBindings rebinds the click listener when either bit is
 * present.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;

/**
 * The add button of the new topic image list: binds the AddImageItemViewModel (BR.vm) command.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemTopicPostImageAddLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView addImage;
    @Nullable
    public AddImageItemViewModel mVm;
    /**
     * Starts as all ones; the constructor's invalidateAll sets only 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicPostImageAddLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemTopicPostImageAddLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots, because the command is read straight from the item.
        super(bindingComponent, root, 0);
        this.addImage = (ImageView) bindings[0];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so a full refresh rebinds the listener.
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
        // Ids other than BR.vm are refused with false.
        if (BR.vm == variableId) {
            setVm((AddImageItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable AddImageItemViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x1 rebinds the listener on the next pass; with a null item, the button gets a
            // null command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every change callback, since no slot is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Locked copy-and-clear, so a setVm during the pass is handled by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddImageItemViewModel vm = mVm;
        // 0x3 means the item changed or a full refresh was requested.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClickBinder.bindClickListener(this.addImage, vm != null ? vm.addCommand : null, false);
        }
    }
}
