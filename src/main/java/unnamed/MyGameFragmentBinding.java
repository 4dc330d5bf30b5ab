/*
 * Binds a MyGameVM to a refresh layout holding one RecyclerView and an included empty-state
 * layout. The view model's item list is registered under local id 0, and a change to it ORs bit
 * 0x1 into mDirtyFlags through onChangeVmListItems. setVm sets 0x4 and invalidateAll sets 0x8.
 * executeBindings clears the flags under the lock. It re-reads adapter, item binding and items for
 * any of 0x1, 0x4 or 0x8, rebinds the refresh and load-more commands only for 0x4 or 0x8, and sets
 * the layout manager only for 0x8.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import com.garvivan.forum.BR;

public class MyGameFragmentBinding extends MyGameFragmentBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Four slots; slot 1, the refresh layout, hosts the included empty-state layout, whose
        // binding lands in slot 3.
        INCLUDES.setIncludes(
                1, new String[]{"include_mine_empty_layout"}, new int[]{3}, new int[]{com.garvivan.forum.R.layout.include_mine_empty_layout});
        // No views are located by id alone; every slot comes from tags or the include.
        VIEW_ID_MAP = null;
    }

    /**
     * Bits: 0x1 item list, 0x2 the included empty-state binding at local id 1, 0x4 a new view
     * model, 0x8 a full invalidate; -1 is replaced by 0x8 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MyGameFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so bits set during this pass survive to the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvivan.forum.viewmodel.game.MyGameVM vm = this.viewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<TaggedViewModel> viewModelListItemsAdapter = null;
        BindingCommand viewModelOnRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<TaggedViewModel> viewModelListItemsItemBinding = null;
        BindingCommand viewModelLoadCommand = null;
        ObservableList<TaggedViewModel> viewModelListItems = null;

        // 0xd is 0x1, 0x4 and 0x8; bit 0x2 alone reads nothing here.
        if ((dirtyFlags & 0xd) != 0) {
            // The commands are not observable, so a list change (0x1) skips them.
            if ((dirtyFlags & 0xc) != 0) {

                if (vm != null) {
                    viewModelOnRefreshCommand = vm.refreshCommand;
                }
                if (vm != null) {
                    viewModelLoadCommand = vm.loadMoreCommand;
                }
            }
            if (vm != null) {
                viewModelListItemsAdapter = vm.adapter;
            }
            if (vm != null) {
                viewModelListItemsItemBinding = vm.itemBinding;
            }
            if (vm != null) {
                viewModelListItems = vm.items;
            }
            // Registers the item list under local id 0 so its changes route to
            // onChangeVmListItems.
            updateRegistration(0, viewModelListItems);


        }
        // The layout manager is set once per full invalidate; setVm alone keeps the current one.
        if ((dirtyFlags & 0x8) != 0) {
            ImageViewBinder.setLayoutManager(this.myGameRecycler, LayoutManagerFactory.linear());
        }
        // Example: the list reports a change, the flags become 0x1, and only this call runs, with
        // adapter, item binding and items all re-read above.
        if ((dirtyFlags & 0xd) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.myGameRecycler, viewModelListItemsItemBinding, viewModelListItems, viewModelListItemsAdapter, null, null, null);
        }
        // Both the refresh and the load-more command go to the refresh layout; a null view model
        // passes two nulls.
        if ((dirtyFlags & 0xc) != 0) {
            RefreshCommandBinder.bind(this.refreshLayout, viewModelOnRefreshCommand, viewModelLoadCommand);
        }
        // Lets the included empty layout run its own pending bindings in the same pass; no view
        // model is passed to it here.
        executeBindingsOn(includeEmptyLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x8, which is part of every mask used in executeBindings.
            mDirtyFlags = 0x8L;
        }
        includeEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding or the included layout has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; other ids return false.
        if (BR.vm == variableId) {
            setVm((com.garvivan.forum.viewmodel.game.MyGameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.garvivan.forum.viewmodel.game.MyGameVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            // 0x4 refreshes the list and commands but not the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included layout.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 1 receives the included MineEmptyLayoutBinding; its bit 0x2 is outside 0xd, so it
        // triggers no view model read.
        switch (localFieldId) {
            case 0:
                return onChangeVmListItems((ObservableList<TaggedViewModel>) object, fieldId);
            case 1:
                return onChangeVmEmptyState((MineEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks a change; any other id returns false and sets nothing.
     */
    public final boolean onChangeVmListItems(ObservableList<TaggedViewModel> VmListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmEmptyState(MineEmptyLayoutBinding VmEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public MyGameFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local ids handled in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
                , (MineEmptyLayoutBinding) bindings[3]
        );
        this.myGameRecycler.setTag(null);
        this.refreshLayout.setTag(null);
        // Marks the empty layout as a child binding.
        this.setContainedBinding(includeEmptyLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x8 and requests the first full bind.
        invalidateAll();
    }
}
