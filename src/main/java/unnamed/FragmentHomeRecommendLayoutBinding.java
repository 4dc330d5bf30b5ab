/*
 * Tracks pending work in a two-bit dirty mask. The constructor's invalidateAll sets both bits and
 * setVm sets only the view model bit. executeBindings takes a snapshot of the mask and clears it
 * under the object lock, then acts on the snapshot. The layout manager is installed only on a full
 * invalidation. The refresh commands and the list adapter are applied again whenever either bit is
 * set and a view model is present.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.home.HomeRecommendVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds the recommended feed: the list gets the view model's items, item layouts and adapter, the
 * refresh layout its refresh and load more commands.
 */
public class FragmentHomeRecommendLayoutBinding extends FragmentHomeRecommendBinding {
    /** 0x1: a new view model, 0x2: the first bind (sets the layout manager). */
    public long mDirtyFlags = -1L;

    public FragmentHomeRecommendLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with no include or id tables: slot 0 is the root, 1
        // the refresh layout and 2 the list, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentHomeRecommendLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TwinklingRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        // Sets 0x3, so the first pass creates the layout manager even if no view model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
            setVm((HomeRecommendVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable HomeRecommendVM vm) {
        mVm = vm;
        synchronized (this) {
            // Only the view model bit, so a later setVm rebinds the commands and the adapter but
            // keeps the existing LinearLayoutManager.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock. A setVm that arrives during
            // binding sets a fresh bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        HomeRecommendVM vm = mVm;
        if ((dirtyFlags & 0x2L) != 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        // Example: after construction the mask is 0x3. If the first pass runs before setVm, vm is
        // null, so only the layout manager is set. The commands and the adapter wait for the 0x1
        // that setVm adds.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            RefreshCommandBinder.bind(refreshLayout, vm.refreshCommand, vm.loadMoreCommand);
            BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
        }
    }
}
