/*
 * Binds the drafts entry at the top of the user's topic list. Its only binding puts the
 * MyTopicItemViewModel's clickCommand on the row; titleText is exposed but not bound here. No
 * fields are observed, so the dirty bits are just 0x1 for a new view model and 0x2 for a full
 * refresh.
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
 * The drafts entry on top of my topics: binds the MyTopicItemViewModel (BR.vm) click.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class LayoutMyTopicTopTraftBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @Nullable
    public MyTopicItemViewModel mVm;
    /**
     * This stays -1 only until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public LayoutMyTopicTopTraftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LayoutMyTopicTopTraftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.titleText = (TextView) bindings[1];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still passes the 0x3 mask in executeBindings, so a full refresh rebinds
            // the click.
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
            setVm((MyTopicItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable MyTopicItemViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // The view model bit is 0x1 here, because no observed field takes the low bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so any change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyTopicItemViewModel vm = mVm;
        // 0x3 matches a new view model or a full refresh. A null vm binds a null command to the
        // row.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.clickCommand : null, false);
        }
    }
}
