/*
 * Binds a browse list screen: a RecyclerView with a linear layout manager inside a
 * TwinklingRefreshLayout, fed by the view model's items, adapter and item binding. The refresh
 * layout gets refresh and load-more commands, and an included empty-state layout keeps its own
 * binding. The bits in mDirtyFlags are 0x1 for a list change, 0x2 for a change in the included
 * binding, 0x4 for a new view model and 0x8 for a full invalidate. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are all forwarded to the included
 * binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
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
import com.garvivan.forum.viewmodel.mine.TopicBrowseVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TopicBrowseFragmentBinding extends AbstractTopicBrowseFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // There are four slots in all. The view in slot 1 contains the include, and the include's
        // binding goes into slot 3 using include_mine_empty_layout.
        sIncludes.setIncludes(1, new String[] { "include_mine_empty_layout" }, new int[] { 3 }, new int[] { R.layout.include_mine_empty_layout });
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public TopicBrowseFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TopicBrowseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 is the items list and 1 is the included binding.
        super(bindingComponent, root, 2
                , (MineEmptyLayoutBinding) bindings[3]
                , (RecyclerView) bindings[2]
                , (TwinklingRefreshLayout) bindings[1]
        );
        // Links the include to this binding, so its rebind requests go through this one.
        setContainedBinding(this.mineEmptyLayout);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so the first pass binds both layouts.
        this.mineEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (this.mineEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (BR.vm == variableId) {
            setViewModel((TopicBrowseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the viewModel.items list registered in executeBindings.
                return onListChanged((ObservableList<TaggedViewModel>) object, fieldId);
            case 1 :
                // Local field 1 is the included empty-state binding, and a change in it sets 0x2.
                return onMineEmptyChanged((MineEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(ObservableList<TaggedViewModel> list, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMineEmptyChanged(MineEmptyLayoutBinding MineEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes LiveData with the same lifecycle owner.
        this.mineEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable TopicBrowseVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes that arrive during the
            // pass keep their bits for the next one.
            mDirtyFlags = 0;
        }
        TopicBrowseVM viewModel = this.viewModel;
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        ObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;

        if ((dirtyFlags & 0xdL) != 0) {

                // The commands are read only for a new view model or a full invalidate (0xc), not
                // for a list change alone.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }

                // 0xd covers a list change, a new view model or a full invalidate. The list is
                // re-registered, so a replaced list is the one observed.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(0, viewModelItems);
        }
        // The layout manager is set only on a full invalidate because it depends on nothing
        // observable.
        if ((dirtyFlags & 0x8L) != 0) {

            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The refresh command is passed first and the load-more command second.
            RefreshCommandBinder.bind(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        // This runs on every pass, after the outer views, so the include's own pending bindings
        // execute. The 0x2 bit itself matches none of the masks above.
        executeBindingsOn(mineEmptyLayout);
    }
}
