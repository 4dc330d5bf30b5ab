/*
 * Binds a MyFansVM to a layout with a recycler view, a refresh layout, a no-data layout and an
 * included title bar. Setters and observable callbacks only set bits in dirtyFlags under the
 * object lock and request a rebind. executeBindings later snapshots and clears those bits and
 * updates just the views whose masks match. On each pass it re-registers the view model's
 * observable fields, so list and visibility changes come back through onFieldChange. The included
 * title bar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package unnamed;

import com.garvivan.forum.BR;
import androidx.databinding.ObservableList;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.mine.MyFansVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentMyFansBinding extends BaseFragmentMyFansBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include at root index 0 puts the toolbar layout's binding in slot 4. With
        // sViewsWithIds null, only tagged views and that include get slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar_layout"},
                new int[]{4},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public long dirtyFlags = -1;

    /**
     * mapBindings fills five slots: root 0, refresh layout 1, recycler view 2, no-data layout 3
     * and the title bar 4. dirtyFlags starts at -1, so a pending rebind is reported until this
     * constructor's invalidateAll sets it to 0x20.
     */
    public FragmentMyFansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    public FragmentMyFansBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 4 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4,
                (RecyclerView) bindings[2],
                (TitleBar) bindings[4],
                (TwinklingRefreshLayout) bindings[1],
                (LinearLayoutCompat) bindings[3]);
        // Clearing the tags that mapBindings used to locate views returns them to normal use.
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included title bar binding to this one so its rebinding is driven from here.
        setContainedBinding(titleBar);
        this.refreshLayout.setTag(null);
        this.noDataLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x20. Every mask in executeBindings() includes it, so the next pass
            // rebinds everything.
            dirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if any local bit is set or if the included title bar still has bindings to
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a change from a registered observable by the slot it was given in updateRegistration.
     * Unknown slots return false, meaning no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshState((TitleBar) object, fieldId);
            case 1:
                return onChangeItems((ObservableList<GameCircleItemVM>) object, fieldId);
            case 2:
                return onChangeFansCount((ObservableInt) object, fieldId);
            case 3:
                return onChangeFollowCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
    }

    /**
     * Each onChange handler sets its bit only for a whole-object notification (BR._all) and
     * returns true to request a rebind. The bits are 0x1 here, 0x2 for items, 0x4 for slot 2 and
     * 0x8 for slot 3.
     */
    public final boolean onChangeRefreshState(TitleBar refreshState, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItems(ObservableList<GameCircleItemVM> items, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds viewModel.noDataVisible, so bit 0x4 only refreshes the no-data layout's
     * visibility.
     */
    public final boolean onChangeFansCount(ObservableInt fansCount, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds viewModel.emptyVisible, so bit 0x8 only refreshes the refresh layout's
     * visibility.
     */
    public final boolean onChangeFollowCount(ObservableInt followCount, int fieldId) {
        if (fieldId == com.garvivan.forum.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only BR.vm is accepted. Any other id returns false, telling the caller this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((MyFansVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 matches every view-model mask in executeBindings, so a new or null view model
     * re-reads all of its fields.
     */
    public void setViewModel(@Nullable MyFansVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyVar;
        synchronized (this) {
            dirtyVar = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay when viewModel is null. Visibility 0 is View.VISIBLE, so both
        // layouts show and the adapter is set with null items.
        int dirtyFlagNoDataVisible = 0;
        BindingCommand viewModelRefreshCommand = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        int dirtyFlagEmptyVisible = 0;
        BindingCommand viewModelLoadMoreCommand = null;
        ObservableInt viewModelNoDataVisible = null;
        MyFansVM viewModel = mViewModel;
        ObservableInt viewModelEmptyVisible = null;
        BindingRecyclerViewAdapter<GameCircleItemVM> viewModelAdapter = null;

        // 0x3e covers every bit except 0x1, so a title-bar-only change skips the view model and
        // reaches just executeBindingsOn.
        if ((dirtyVar & 0x3eL) != 0) {

            if ((dirtyVar & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                // Re-registering slot 1 moves the listener to the current items list, or drops it
                // when the list is null, so later list changes arrive in onChangeItems.
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyVar & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                }
            }
            if ((dirtyVar & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noDataVisible
                    viewModelNoDataVisible = viewModel.noDataVisible;
                }
                // Slot 2 follows whichever noDataVisible instance is current, so a replaced field
                // is no longer observed.
                updateRegistration(2, viewModelNoDataVisible);


                if (viewModelNoDataVisible != null) {
                    // read viewModel.noDataVisible.get()
                    dirtyFlagNoDataVisible = viewModelNoDataVisible.get();
                }
            }
            if ((dirtyVar & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyVisible
                    viewModelEmptyVisible = viewModel.emptyVisible;
                }
                updateRegistration(3, viewModelEmptyVisible);


                if (viewModelEmptyVisible != null) {
                    // read viewModel.emptyVisible.get()
                    dirtyFlagEmptyVisible = viewModelEmptyVisible.get();
                }
            }
        }
        // batch finished
        if ((dirtyVar & 0x20L) != 0) {
            // The layout manager is set only on a full invalidation, not when the view model
            // changes.
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.linear());
        }
        // For example, an items notification sets only 0x2, so only this adapter call runs. A new
        // view model (0x10) runs this call and the three below it.
        if ((dirtyVar & 0x32L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, null);
        }
        if ((dirtyVar & 0x38L) != 0) {
            this.refreshLayout.setVisibility(dirtyFlagEmptyVisible);
        }
        if ((dirtyVar & 0x30L) != 0) {
            // The refresh and load-more commands are not observed. They are rebound only for a new
            // view model or a full invalidation.
            RefreshCommandBinder.bind(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        if ((dirtyVar & 0x34L) != 0) {
            this.noDataLayout.setVisibility(dirtyFlagNoDataVisible);
        }
        // The included binding runs after this binding's own view updates.
        executeBindingsOn(this.titleBar);
    }
}
