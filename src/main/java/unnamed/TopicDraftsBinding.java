/*
 * Binds the topic drafts screen to a TopicDraftsVM: a RecyclerView fed from the model's list,
 * adapter and item binding, an empty-state layout, and a toolbar include. Each view's visibility
 * comes from its own model observable. Changes set bits in mDirtyFlags: 0x1 toolbar, 0x2 list, 0x4
 * emptyVisibility, 0x8 listVisibility, 0x10 the model and 0x20 a full rebind. executeBindings()
 * then refreshes only the views whose masks match before running the include's pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.topic.TopicDraftsVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TopicDraftsBinding extends TopicDraftsBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are four binding slots: 0 is the root, 1 the empty layout, 2 the recycler view and
        // 3 the toolbar include, which the root owns.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[]{"include_toolbar_layout"},
            new int[]{3},
            new int[]{R.layout.include_toolbar_layout});
        // No views are found by id alone, so mapBindings gets a null id table.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public TopicDraftsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TopicDraftsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local field ids, 0 through 3, used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (IncludeToolbarLayoutBinding) bindings[3]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Links the include so that its rebind requests go through this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20, which every mask in executeBindings() contains, so the next pass refreshes
     * all views and sets the layout manager.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The include is reset too, so it rebinds fully in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when any of this binding's own bits is set or when the toolbar has work;
        // the toolbar is asked only after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 1, 2 and 3 match the updateRegistration calls in executeBindings(), and 0 is the toolbar include.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((IncludeToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeListObservable((ObservableList) object, fieldId);
            case 2:
                return onChangeCountObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeIndexObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change. No section of executeBindings() tests 0x1, so this bit only keeps hasPendingBindings()
     * true until the next pass.
     */
    public final boolean onChangeToolbarLayout(IncludeToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCountObservable(ObservableInt CountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as onChangeToolbarLayout. Apart from 0x10 and 0x20, 0x2 is the only
     * bit that reaches setAdapter.
     */
    public final boolean onChangeListObservable(ObservableList<TopicDraftItemViewModel> ListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIndexObservable(ObservableInt IndexObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 4 is accepted, the id passed to notifyPropertyChanged(4) in setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((TopicDraftsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting 0x10 makes executeBindings() reread the adapter, item binding, drafts list and both visibilities
     * from the new model.
     */
    public void setViewModel(@Nullable TopicDraftsVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        // Until the scheduled pass runs, the recycler view keeps the old model's adapter and list.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so bits set while this pass runs survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, every default below stays: both visibilities become 0, which is
        // View.VISIBLE, and setAdapter receives nulls.
        com.garvivan.forum.viewmodel.topic.TopicDraftsVM viewModel = this.viewModel;
        int indexObservableGet = 0;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelDraftsObservable = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        int countObservableGet = 0;
        ObservableInt countObservable = null;
        ObservableInt indexObservable = null;

        // 0x3e is every bit except 0x1, so a toolbar-only change skips reading the model.
        if ((0x3eL & dirtyFlags) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.observableList
                    viewModelDraftsObservable = viewModel.observableList;
                }
                // Registering local id 1 makes mutations of the drafts list set 0x2; a null list
                // drops the old registration.
                updateRegistration(1, viewModelDraftsObservable);
            }
            // For example, after emptyVisibility.set(8) only 0x4 is set, so the pass enters just
            // this section and the 0x34 write below, passing 8 to emptyLayout.setVisibility.
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    countObservable = viewModel.emptyVisibility;
                }
                updateRegistration(2, countObservable);

                if (countObservable != null) {
                    // read viewModel.emptyVisibility.get()
                    countObservableGet = countObservable.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.listVisibility
                    indexObservable = viewModel.listVisibility;
                }
                updateRegistration(3, indexObservable);

                if (indexObservable != null) {
                    // read viewModel.listVisibility.get()
                    indexObservableGet = indexObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both visibility observables hold ints passed straight to setVisibility, so they must
            // carry View visibility constants.
            this.emptyLayout.setVisibility(countObservableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.recyclerView.setVisibility(indexObservableGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The layout manager is set only on a full rebind; replacing the model through
            // setViewModel keeps the existing one.
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.create());
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs for a list mutation (0x2) as well as for a new model, passing the list, item
            // binding and adapter again, with null for the remaining three arguments.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelDraftsObservable, viewModelAdapter, null, null, null);
        }
        // Runs the include's pending bindings at the end of every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
