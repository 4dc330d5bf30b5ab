/*
 * Wires the followed feed screen with two dirty bits and no observables. invalidateAll sets both
 * bits, so the first pass installs a layout manager and then binds the commands and adapter. A
 * later setVm sets only 0x1, so it rebinds the commands and adapter but keeps the existing layout
 * manager. Each pass ends by running the pending passes of the empty notice and the login notice,
 * in that order.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.home.HomeAttentionVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds the followed feed: the list gets the view model's items, item layouts and adapter, the
 * refresh layout its refresh and load more commands. The empty and login includes are filled in by
 * the fragment.
 */
public class FragmentHomeAttentionLayoutBinding extends FragmentHomeAttentionBinding {
    /**
     * Five slots: the root in slot 0 hosts both includes, whose bindings land in slots 3 and 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0, new String[]{"include_message_empty_layout", "include_not_login_layout"},
                new int[]{3, 4}, new int[]{R.layout.include_message_empty_layout, R.layout.include_not_login_layout});
    }

    /** 0x1: a new view model, 0x2: the first bind (sets the layout manager). */
    public long mDirtyFlags = -1L;

    public FragmentHomeAttentionLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed; the casts in the private constructor depend on the slot order that
        // mapBindings produces.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private FragmentHomeAttentionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list from slot 2 and the refresh layout from slot 1, so the two are
        // in the reverse of their slot order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TwinklingRefreshLayout) bindings[1],
                (EmptyLayoutBinding) bindings[3], (IncludeNotLoginLayoutBinding) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags are cleared only on the three views; slots 3 and 4 hold bindings, not views.
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        setContainedBinding(emptyLayout);
        setContainedBinding(loginLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits are set, so the next pass also recreates the layout manager, and any later
            // invalidateAll replaces it again.
            mDirtyFlags = 0x3L;
        }
        emptyLayout.invalidateAll();
        loginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending for this binding.
        return emptyLayout.hasPendingBindings() || loginLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((HomeAttentionVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable HomeAttentionVM vm) {
        mVm = vm;
        synchronized (this) {
            // Only 0x1 is set, so a new view model does not replace the layout manager.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        loginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeAttentionVM vm = mVm;
        // Example: the first pass sees 0x3, so the layout manager is set; after setVm the flags
        // are 0x1, and 0x1 & 0x2 is 0, so the layout manager is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        // Both bits are tested, so either a new view model or a full invalidation rebinds the
        // commands and adapter; a null view model skips this step.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            RefreshCommandBinder.bind(refreshLayout, vm.refreshCommand, vm.loadMoreCommand);
            BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
        }
        // The includes run on every pass, whether or not this binding's own flags were set.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(loginLayout);
    }
}
