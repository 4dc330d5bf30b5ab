/*
 * Keeps a one-bit dirty mask that invalidateAll and setVm set and that executeBindings clears
 * without reading. When a view model is present, each pass hands its refresh and load more
 * commands to RefreshCommandBinder and binds vm.topicItems to the list. With no view model,
 * nothing is touched, and the placeholder view is only captured, never bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.viewmodel.item.mine.MineTopicSupportVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_mine_topic_support_layout to MineTopicSupportVM: the liked topics in a pull-to-refresh layout whose pull down and
 * pull up run the view model's refresh and load more commands, and the placeholder the screen
 * shows instead when there is nothing to list.
 */
public class FragmentMineTopicSupportLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyLayout;

    @Bindable
    protected MineTopicSupportVM mVm;

    public long mDirtyFlags = -1L;

    public FragmentMineTopicSupportLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 refresh layout, 2 list, 3 placeholder. They are located by binding
        // tags because both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMineTopicSupportLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyLayout = (View) bindings[3];
        // Clears the tag on every slot, the root included, before setRootTag marks the root with
        // this binding.
        for (Object binding : bindings) {
            ((View) binding).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            setVm((MineTopicSupportVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable MineTopicSupportVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Notifies property observers, then schedules executeBindings rather than binding
        // immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared but never tested, so any pass with a view model applies everything
        // again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MineTopicSupportVM vm = mVm;
        if (vm != null) {
            RefreshCommandBinder.bind(refreshLayout, vm.refreshCommand, vm.loadMoreCommand);
            // No adapter is passed here. The library then reuses the list's current
            // BindingRecyclerViewAdapter or creates a default one. The other nulls mean no item
            // ids, no view holder factory and no diff config.
            BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.topicItems, null, null, null, null);
        }
    }
}
