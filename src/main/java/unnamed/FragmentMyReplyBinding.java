/*
 * Each executeBindings pass clears the one-bit dirty mask. If setVm has supplied a view model, the
 * pass hands vm.items, vm.itemBinding and vm.adapter to the library's setAdapter; with no view
 * model the list is left untouched. The constructor's invalidateAll guarantees one pass after
 * inflation. Every later setVm, even with the same object, schedules another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_my_reply to MyReplyVM: the list shows the view model's rows through its item binding and adapter.
 */
public class FragmentMyReplyBinding extends MyReplyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public FragmentMyReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root, 1 the list. They are located by binding tags since both tables
        // are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentMyReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ScrollLoadRecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            setVm((MyReplyVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MyReplyVM vm) {
        this.mVm = vm;
        // Sets the bit before requestRebind, so hasPendingBindings reports true until the
        // scheduled pass clears it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MyReplyVM vm = mVm;
        if (vm != null) {
            // Passing vm.adapter puts the view model's own adapter instance on the list. The three
            // nulls give no item ids, no view holder factory and no diff config.
            BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
        }
    }
}
