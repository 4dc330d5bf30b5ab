/*
 * Binds a TopicListVM to a recycler view and an empty view, driven by two observable visibilities.
 * Each pass registers listeners on recyclerVisibility (slot 0) and emptyViewVisibility (slot 1),
 * copies their values onto the two views and sets the list's adapter. A change in either
 * observable marks the binding dirty and brings another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.topic.TopicListVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_topic_list_layout to TopicListVM: one plate's topics, and the empty text, each shown by the view
 * model's visibility (recyclerVisibility, emptyViewVisibility).
 */
public class FragmentTopicListLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ScrollLoadRecyclerView recyclerView;
    @NonNull
    public final View emptyView;

    @Bindable
    protected TopicListVM mVm;

    public long mDirtyFlags = -1L;

    public FragmentTopicListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentTopicListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the registration slots 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2);
        // Slot 1 is the list and slot 2 the empty view; slot 0 is the root, so mapBindings is
        // asked for 3 slots.
        this.recyclerView = (ScrollLoadRecyclerView) bindings[1];
        this.emptyView = (View) bindings[2];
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
            setVm((TopicListVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicListVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * A change of either visibility runs the pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId sets the same bit, since this binding keeps a single dirty bit for
        // everything.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TopicListVM vm = mVm;
        // Passing null when there is no view model drops the listener left by a previous one, so
        // its visibilities no longer trigger passes.
        updateRegistration(0, vm != null ? vm.recyclerVisibility : null);
        updateRegistration(1, vm != null ? vm.emptyViewVisibility : null);
        if (vm != null) {
            // For example, if recyclerVisibility holds View.GONE and emptyViewVisibility holds
            // View.VISIBLE, only the empty view shows.
            recyclerView.setVisibility(vm.recyclerVisibility.get());
            emptyView.setVisibility(vm.emptyViewVisibility.get());
            BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
        }
    }
}
