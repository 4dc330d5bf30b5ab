/*
 * Binds the game evaluation list screen. A refreshable RecyclerView is tied to the view model's
 * item list, adapter, item layout and refresh and load-more commands, and an included toolbar and
 * empty-state layout are driven alongside it. setViewModel, invalidateAll and onChangeItems raise
 * bits in dirtyFlags. executeBindings then reads and clears those bits, redoes only the affected
 * views, and runs the two includes last.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.viewmodel.mine.GameEvaluateVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

public class ActivityGameEvaluateBindingImpl extends BaseGameEvaluateBinding {

    /**
     * Root slot 0 contains the toolbar include at slot 3, and the refresh layout at slot 1
     * contains the empty-state include at slot 4. With no id-only views, the id table is null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    static {
        INCLUDES.setIncludes(0, new String[] {"include_toolbar_layout"}, new int[] {3}, new int[] {R.layout.include_toolbar_layout});
        INCLUDES.setIncludes(1, new String[] {"include_mine_empty_layout"}, new int[] {4}, new int[] {R.layout.include_mine_empty_layout});
    }

    // Dirty bits: 0x1 items, 0x2 toolbar, 0x4 empty layout, 0x8 view model, 0x10 full rebind.
    public long dirtyFlags;
    /**
     * Root LinearLayoutCompat, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ActivityGameEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivityGameEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three cases in onFieldChange. The recycler view
        // comes from slot 2 and the refresh layout from slot 1.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[2]
            , (TwinklingRefreshLayout) bindings[1]
            , (MineEmptyLayoutBinding) bindings[4]
            , (TitleBar) bindings[3]
            );
        // All bits stay set until invalidateAll below narrows them to the full-rebind bit 0x10.
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside every mask that executeBindings tests, so overwriting the pending
            // bits loses no update.
            dirtyFlags = 0x10L;
        }
        emptyLayout.invalidateAll();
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
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BR.vm == variableId) {
            setViewModel((GameEvaluateVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 falls in masks 0x19 and 0x18, so the next pass rebinds both the list and the refresh
     * commands. A null model leaves all of them null.
     */
    public void setViewModel(@Nullable GameEvaluateVM viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableList<GameEvaluateItem>) object, fieldId);
            case 1 :
                return onChangeToolbar((TitleBar) object, fieldId);
            case 2 :
                return onChangeEmptyLayout((MineEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItems(ObservableList<GameEvaluateItem> Items, int fieldId) {
        // Only fieldId 0, the whole-object notification, is handled, and a true return lets
        // ViewDataBinding schedule a rebind. Example: a change to the registered list sets 0x1,
        // which passes 0x19 but not 0x18, so the adapter is rebound while the refresh binding is
        // skipped.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(TitleBar Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyLayout(MineEmptyLayoutBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Reads and clears the bits under the lock, so changes made during the pass raise new bits
        // instead of vanishing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList<GameEvaluateItem> viewModelItems = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        GameEvaluateVM viewModel = mViewModel;
        ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                // Points slot 0 at the current items list, or drops its listener when the list is
                // null, so later list changes reach onChangeItems.
                updateRegistration(0, viewModelItems);

                // The commands are not observable, so they are reread only for a new view model or
                // a full rebind.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadMoreCommand
                            viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                            // read viewModel.refreshCommand
                            viewModelRefreshCommand = viewModel.refreshCommand;
                        }
                }
        }
        // The layout manager is set only on a full rebind because it does not depend on the view
        // model.
        if ((dirtyFlags & 0x10L) != 0) {
            ImageViewBinder.bindLayoutManager(this.recyclerView, LayoutManagerFactory.createLinear());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Refresh and load-more commands go to the refresh layout together; both are null when
            // there is no view model.
            RefreshCommandBinder.bind(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        // The includes execute last, so their own pending bits are handled in the same pass.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(toolbarLayout);
    }
}
