/*
 * Keeps the welfare package screen's views in step with its view model. Setting vm, or a change to
 * either observed list, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads those bits back to decide which views to touch. recyclerView is fed by vm.moreItems
 * through subscribedAdapter and subscribedBinding, packageList by vm.items through itemAdapter and
 * itemBinding, and textView runs vm.refreshCommand on click. Every read and write of the flag word
 * holds this object's lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

/**
 * Binding with two lists, recyclerView for moreItems and packageList for items. rlContainer is shown only
 * while both lists are empty.
 */
public class GameWelfarePackageBindingImpl  extends GameWelfarePackageBinding  {

    /**
     * Maps the eight views of the inflated layout into an array, by binding tag or by the ids in
     * sViewsWithIds, and hands that array to the other constructor.
     */
    public GameWelfarePackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public GameWelfarePackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two as the count of observed fields, one slot each for vm.moreItems and vm.items;
        // array slots 5 to 7 are the views found only by id, and the rest were found by tag.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[6]
                , (com.garvivan.forum.view.ScrollLoadRecyclerView) bindings[3]
                , (com.garvivan.forum.view.supertext.shape.ShapeTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[5]
        );
        // Clears the binding tags left on the mapped views now that each one has been found.
        this.packageList.setTag(null);
        this.textView.setTag(null);
        this.nestedScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScroll.setTag(null);
        this.rlContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.rlContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with only the full-invalidate bit set; every mask in
        // executeBindings includes that bit, so every view is set once.
        invalidateAll();
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id and put into array slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.package_layout, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.gift, 7);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlContainer;
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.moreItems
        flag 1 (0x2L): vm.items
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.moreItems.size() > 0 is false
        flag 5 (0x20L): vm.moreItems.size() > 0 is true
        flag 6 (0x40L): both lists are empty
        flag 7 (0x80L): at least one list has items
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: bit 0x8 alone drives every
                // branch, since each mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 that stays until the
            // constructor invalidates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId
            , Object mObj
            , int mFieldId) {
        // The local field id is the slot passed to updateRegistration: 0 for vm.moreItems, 1 for
        // vm.items; any other id is not watched here.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeVmMoreItems((ObservableList) mObj, mFieldId);
            case 1 :
                return onChangeVmItems((ObservableList) mObj, mFieldId);
        }
        return false;
    }
    public final boolean onChangeVmMoreItems(ObservableList<WelfareItemVM> VmMoreItems, int fieldId) {
        // Only field id 0 dirties the list; any other id returns false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmItems(ObservableList<WelfareItemVM> VmItems, int fieldId) {
        // Same rule as onChangeVmMoreItems, but it marks bit 0x2 for vm.items.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (BR.vm == variableId) {
            setVm((com.garvivan.forum.viewmodel.game.GameWelfarePackageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garvivan.forum.viewmodel.game.GameWelfarePackageVM Vm) {
        // Sets bit 0x4, which every mask in executeBindings includes, and requests a rebind; the
        // views only change when executeBindings runs.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change that arrives during binding
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameWelfarePackageVM vm = viewModel;
        long dirtyVmFlags = dirtyFlags & 0xfL;
        boolean vmMoreItemsNotEmpty;
        BindingCommand vmRefreshCommand;
        ItemBinding vmItemBinding;
        BindingRecyclerViewAdapter vmItemAdapter;
        ObservableList vmMoreItems;
        BindingRecyclerViewAdapter vmMoreItemAdapter;
        ItemBinding vmMoreItemBinding;
        ObservableList vmItems;

        if (dirtyVmFlags != 0) {
            if (vm != null) {
                // read vm.moreItems
                vmMoreItems = vm.moreItems;
            } else {
                vmMoreItems = null;
            }
            // Re-registering moves the slot 0 listener to the current list, or drops it when vm is
            // null, so later edits to a replaced list no longer dirty this binding.
            updateRegistration(0, vmMoreItems);
            // read vm.moreItems.size() > 0
            vmMoreItemsNotEmpty = (vmMoreItems != null ? vmMoreItems.size() : 0) > 0;
            if (dirtyVmFlags != 0) {
                if (vmMoreItemsNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read vm.refreshCommand
            vmRefreshCommand = (dirtyFlags & 0xcL) != 0 && vm != null ? vm.refreshCommand : null;
            if ((dirtyFlags & 0xdL) != 0 && vm != null) {
                // read vm.subscribedAdapter
                vmMoreItemAdapter = vm.subscribedAdapter;
                // read vm.subscribedBinding
                vmMoreItemBinding = vm.subscribedBinding;
            } else {
                vmMoreItemAdapter = null;
                vmMoreItemBinding = null;
            }
            // vm.items and its adapter are read for bits 0xe (items, vm, full); a change to
            // moreItems alone skips them and leaves packageList untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.items
                    vmItems = vm.items;
                    // read vm.itemAdapter
                    vmItemAdapter = vm.itemAdapter;
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                } else {
                    vmItemBinding = null;
                    vmItems = null;
                    vmItemAdapter = null;
                }
                updateRegistration(1, vmItems);
            } else {
                vmItems = null;
                vmItemBinding = null;
                vmItemAdapter = null;
            }
        } else {
            vmItems = null;
            vmRefreshCommand = null;
            vmItemBinding = null;
            vmItemAdapter = null;
            vmMoreItemsNotEmpty = false;
            vmMoreItemBinding = null;
            vmMoreItems = null;
            vmMoreItemAdapter = null;
        }
        boolean vmHasItems;
        // vm.items is counted only when vm.moreItems was empty (bit 0x10); if moreItems has rows,
        // the container is hidden anyway and the size is not needed.
        if ((dirtyFlags & 0x10L) != 0) {
            if (vm != null) {
                // read vm.items
                vmItems = vm.items;
            }
            updateRegistration(1, vmItems);
            // read vm.items.size() > 0
            vmHasItems = (vmItems != null ? vmItems.size() : 0) > 0;
        } else {
            vmHasItems = false;
        }
        long dirtyVisibilityFlags = dirtyFlags & 0xfL;
        int rlContainerVisibility;
        if (dirtyVisibilityFlags != 0) {
            // Worked cases: moreItems with 2 rows gives true at once; moreItems empty and items
            // with 3 rows gives true from the count; both empty gives false, and the container
            // shows.
            if (vmMoreItemsNotEmpty) {
                vmHasItems = true;
            }
            if (dirtyVisibilityFlags != 0) {
                dirtyFlags |= vmHasItems ? 0x80L : 0x40L;
            }
            // the empty container is hidden as soon as either list has items
            if (vmHasItems) {
                rlContainerVisibility = View.GONE;
            } else {
                rlContainerVisibility = View.VISIBLE;
            }
        } else {
            // Not applied: the setVisibility call below is guarded by the same 0xf mask as this
            // branch.
            rlContainerVisibility = 0;
        }

        // Layout managers are set only on a full invalidate, such as the one the constructor
        // requests, so ordinary list or vm changes keep the existing managers.
        if ((dirtyFlags & 0x8L) != 0) {
            ImageViewBinder.bindLayoutManager(this.packageList, LayoutManagerFactory.create());
            ImageViewBinder.bindLayoutManager(this.recyclerView, LayoutManagerFactory.create());
        }
        // recyclerView rebinds on moreItems, vm or full-invalidate changes. A change to items alone
        // leaves it untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmMoreItemBinding, vmMoreItems, vmMoreItemAdapter, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Rebinds the click on textView to vm.refreshCommand; a null vm leaves a null command.
            ViewClickBinder.bindClickListener(this.textView, vmRefreshCommand, false);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.rlContainer.setVisibility(rlContainerVisibility);
        }
        // packageList rebinds on items, vm or full-invalidate changes. A change to moreItems alone
        // leaves it untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.packageList, vmItemBinding, vmItems, vmItemAdapter, null, null, null);
        }
    }
}
