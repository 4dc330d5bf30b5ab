/*
 * Binds a notice list screen to a MessageNoticeVM: a RecyclerView fed by the model's items, item
 * binding and adapter, a TwinklingRefreshLayout wired to its reload and load-next commands, and an
 * included toolbar layout. setViewModel, the two field-change callbacks and invalidateAll record
 * pending work as bits in dirtyFlags. executeBindings then takes and clears those bits under the
 * lock and re-applies only the view groups whose mask overlaps them. The toolbar keeps its own
 * bindings, which are invalidated, queried, given the lifecycle owner and executed alongside this
 * one.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.message.MessageNoticeVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

public class MessageNoticeBinding extends BaseMessageNoticeBinding {

    /**
     * Seven view slots in all; slot 0, the root, includes the toolbar layout, which lands in slot
     * 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0, new String[] {"include_toolbar_layout"}, new int[] {3}, new int[] {R.layout.include_toolbar_layout});
        // Views found by id go into slots 4 to 6, the same indices the constructor casts to the
        // two entry layouts and the list container.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.notice_list_container, 4);
        VIEWS_WITH_IDS.put(R.id.notice_entry_second, 5);
        VIEWS_WITH_IDS.put(R.id.notice_entry_first, 6);
    }

    // Dirty bits: 0x1 toolbar, 0x2 items, 0x4 view model, 0x8 full rebind.
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MessageNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    public MessageNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 for the toolbar binding and slot 1 for
        // the items list, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (ShapeConstraintLayout) bindings[6]
            , (ShapeConstraintLayout) bindings[5]
            , (LinearLayoutCompat) bindings[4]
            , (RecyclerView) bindings[2]
            , (TwinklingRefreshLayout) bindings[1]
            , (TitleBar) bindings[3]
            );
        // All bits are set while the views are wired; invalidateAll at the end then narrows the
        // flags to the full-rebind bit 0x8.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, because 0x8 alone already selects every group: each
        // mask tested in executeBindings (0xe, 0xc, 0x8) contains it.
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, even when this binding's own flags are
        // clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only the vm variable is accepted; any other id returns false so the caller knows it was
        // not set.
        if (BR.vm == variableId) {
            setViewModel((MessageNoticeVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageNoticeVM viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings re-read adapter, item binding, items and both
            // commands, but not recreate the layout manager, which needs 0x8.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order is the reverse of ActivityGameEvaluateBindingImpl, so slot and bit numbers cannot be
        // copied between the two.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((TitleBar) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList<TaggedViewModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(TitleBar Toolbar, int fieldId) {
        // Only fieldId 0, a change of the toolbar binding as a whole, marks it dirty; other field
        // ids are reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItems(ObservableList<TaggedViewModel> Items, int fieldId) {
        // A change to the observed list sets 0x2, which re-runs only the adapter binding, not the
        // refresh commands.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so that changes arriving during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageNoticeVM viewModel = mViewModel;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        BindingCommand viewModelLoadMoreCommand = null;
        ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelRefreshCommand = null;
        ObservableList<TaggedViewModel> viewModelItems = null;

        // 0xe means items, view model or full rebind. Example: after setViewModel the flags are
        // 0x4, which overlaps 0xe and 0xc but not 0x8, so the adapter and the commands are rebound
        // while the layout manager stays.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves the slot-1 observation to the current items list; with no view model the
                // list is null and no list is observed.
                updateRegistration(1, viewModelItems);

                // Commands are re-read only on 0x4 or 0x8; an items-only change (0x2) leaves them
                // null here, and the matching write below is skipped under the same mask.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadNextCommand
                            viewModelLoadMoreCommand = viewModel.loadNextCommand;
                            // read viewModel.reloadCommand
                            viewModelRefreshCommand = viewModel.reloadCommand;
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The linear layout manager is created only on a full rebind.
            ImageViewBinder.bindLayoutManager(this.recyclerView, LayoutManagerFactory.createLinear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            RefreshCommandBinder.bind(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        // The toolbar's bindings run last, after this layout's own views are updated.
        executeBindingsOn(toolbarLayout);
    }
}
