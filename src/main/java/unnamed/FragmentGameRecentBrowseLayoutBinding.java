/*
 * Wires the recent-browse list screen to its view model with one dirty bit, 0x1. The constructor
 * hands the views and the included empty notice to the base class. It then calls invalidateAll, so
 * the first pass is already queued when the binding is returned. After that, only setVm or
 * invalidateAll can start a new pass, because no observable field is registered. executeBindings
 * clears the flag, binds the commands and adapter when a view model is set, and then runs the
 * empty notice's own pending pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.GameBrowseVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_game_recent_browse_layout to GameBrowseVM: pull down and up run the refresh and
 * load more commands, the list shows the view model's rows through its adapter; the included
 * empty notice is bound with this binding.
 */
public class FragmentGameRecentBrowseLayoutBinding extends GameBrowseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Sized for the five slots that mapBindings fills; the root in slot 0 hosts the include,
        // whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_mine_empty_layout"}, new int[] {4},
                new int[] {R.layout.include_mine_empty_layout});
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1; any
     * nonzero value means a pass is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentGameRecentBrowseLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a five-element array whose order must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentGameRecentBrowseLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TwinklingRefreshLayout) bindings[1], (FrameLayout) bindings[2],
                (RecyclerView) bindings[3], (MineEmptyLayoutBinding) bindings[4]);
        // Makes the empty notice contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(emptyView);
        // Only slots 0 to 3 are views; slot 4 holds the include's binding, which is not a View and
        // would fail the cast.
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Queues the first pass, so views get their commands and adapter without a separate call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and cleared under the same lock in executeBindings, so a set here is
        // never lost halfway through a pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so its own state is redrawn along with this one.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean this binding has work queued; otherwise the answer depends on the
            // empty notice alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return emptyView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable is known here; returning false lets the caller see that any other
        // id was not handled.
        if (BR.vm == variableId) {
            setVm((GameBrowseVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameBrowseVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises property id 4 to listeners before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing observable is registered, so no field change can
        // arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the view model is read, so a setVm made during the pass
            // marks the binding dirty again instead of being swallowed.
            mDirtyFlags = 0;
        }
        GameBrowseVM vm = mVm;
        // With a null view model nothing is rebound, and whatever an earlier pass set on the views
        // stays in place.
        if (vm != null) {
            RefreshCommandBinder.bind(refreshLayout, vm.refreshCommand, vm.loadMoreCommand);
            BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
        }
        // Runs on every pass, with or without a view model, so the empty notice stays current.
        executeBindingsOn(emptyView);
    }
}
