/*
 * Binds MessageSupportCollectionVM to a refreshable list screen with an included toolbar. Change
 * sources set dirty bits and request a rebind. executeBindings takes those bits and reapplies only
 * the matching groups: the list adapter when items or vm change, the refresh and load-next
 * commands when vm changes, and the layout manager only on the initial bind. The toolbar is a
 * child binding that receives invalidation, lifecycle owner and pending checks.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import android.util.SparseIntArray;

import com.garvivan.forum.BR;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.viewmodel.message.MessageSupportCollectionVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MessageSupportCollectionBinding extends ActivityMessageSupportCollectionBinding {

    /**
     * outside including layouts
     **/
    @Nullable
    public final static IncludedLayouts INCLUDES;
    @Nullable
    public final static SparseIntArray VIEWS;

    static {
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{3}, new int[]{R.layout.include_toolbar_layout});
        // There are no id-only views, so every slot comes from the include or from bound views.
        VIEWS = null;
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public MessageSupportCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone selects every block of executeBindings, because 0xe, 0xc and 0x8 each
            // contain it.
            mDirtyFlags = 8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBar) object, fieldId);
            case 1:
                // Field 1 is the items list registered by updateRegistration(1, vmItems). A change
                // there marks 0x2 and rebinds only the adapter.
                return onChangeVmItems((ObservableList<TaggedViewModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((MessageSupportCollectionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeTitleBar(TitleBar TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmItems(ObservableList<TaggedViewModel> vmItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setVm(@Nullable MessageSupportCollectionVM VM) {
        this.vm = VM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageSupportCollectionVM vm = this.vm;
        ObservableList<TaggedViewModel> vmItems = null;
        ItemBinding<TaggedViewModel> vmItemBinding = null;
        BindingRecyclerViewAdapter vmAdapter = null;
        BindingCommand vmLoadNextPageCmd = null;
        BindingCommand vmRefreshCmd = null;

        // 0xe covers items, vm or the initial bind. Example: a change to vm.items sets 0x2, so
        // this block and the adapter block run, while 0x2 & 0xc and 0x2 & 0x8 are 0, so the
        // commands and layout manager stay as they are.
        if ((dirtyFlags & 0xeL) != 0) {


            if (vm != null) {
                // read vm.items
                vmItems = vm.items;
                // read vm.adapter
                vmAdapter = vm.adapter;
                // read vm.itemBinding
                vmItemBinding = vm.itemBinding;
            }
            // Re-points the field-1 listener at the current list, or removes it when vm or items
            // is null.
            updateRegistration(1, vmItems);

            // Nested so that commands are read only on vm replacement or the initial bind, the
            // only bits in 0xc.
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read vm.loadNextCommand
                    vmLoadNextPageCmd = vm.loadNextCommand;
                    // read vm.reloadCommand
                    vmRefreshCmd = vm.reloadCommand;
                }
            }
        }
        // Only the initial-bind bit reaches here, so a new layout manager is created on the first
        // pass and after each invalidateAll, not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            ImageViewBinder.bind(recyclerView, LayoutManagerFactory.create());

        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null vm the item binding, list and adapter are all null and are passed as
            // such.
            BindingRecyclerViewAdapters.setAdapter(recyclerView, vmItemBinding, vmItems, vmAdapter, null, null, null);

        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The reload command goes first and the load-next command second.
            RefreshCommandBinder.bind(this.refreshLayout, vmRefreshCmd, vmLoadNextPageCmd);

        }
        executeBindingsOn(titleBar);
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): vm.items
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public MessageSupportCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable fields: the toolbar at 0 and the items at 1, as in onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (TwinklingRefreshLayout) bindings[1]
                , (TitleBar) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the initial-bind bit and schedules the first pass, which also installs the layout
        // manager.
        invalidateAll();
    }
}
