/*
 * Binds the related-recommend page: a root ConstraintLayout holding an included toolbar layout
 * (titleBar) and a ScrollLoadRecyclerView fed from GameRelatedRecommendVM. setViewModel, and
 * changes to the view model's relatedItems list or to the toolbar binding, set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and updates only what
 * they cover. The layout manager is installed only after invalidateAll, while the adapter, item
 * binding and items are applied again whenever the list, the view model or a full invalidate is
 * dirty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameRelatedRecommendVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;

public class GameRelatedRecommendBindingImpl extends GameRelatedRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are three bound views: the root (0), the recycler view (1) and, at slot 2, the
        // toolbar layout included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{2}, new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    public GameRelatedRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root view, and the second constructor
        // reads it with these same indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GameRelatedRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the relatedItems list and 1 is the
        // toolbar binding, matching onFieldChange.
        super(bindingComponent, root, 2
                , (TitleBarBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ScrollLoadRecyclerView) bindings[1]
        );
        // Registering the toolbar as a contained binding makes its changes arrive in onFieldChange
        // as local field 1.
        setContainedBinding(this.titleBar);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 3 is set, and it is the only flag that installs the layout manager; 0x8
            // also falls in the 0xd mask, so the adapter is set too. The constructor calls this,
            // so the all-ones initial value of mDirtyFlags never reaches a pass.
            mDirtyFlags = 0x8L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still waiting in the included toolbar count as pending for this binding as
        // well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<RelatedItemViewModel>) object, fieldId);
            case 1:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller the variable was not taken.
        if (BR.vm == variableId) {
            setViewModel((GameRelatedRecommendVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // A fieldId of 0 means the whole observed object changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelItems(ObservableList<RelatedItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GameRelatedRecommendVM ViewModel) {
        this.viewModel = ViewModel;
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
            // Copying and clearing the flags under the lock means a change made during this pass
            // sets new bits and queues another pass instead of being lost.
            mDirtyFlags = 0;
        }

        ObservableList<RelatedItemViewModel> viewModelItems = null;
        ItemBinding viewModelItemBinding = null;
        BindingRecyclerViewAdapter viewModelBinder = null;
        GameRelatedRecommendVM viewModel = this.viewModel;

        // 0xd covers flags 0, 2 and 3. For example, a list change sets 0x1; 0x1 & 0xd is nonzero,
        // so the fields are read again and the adapter is set again, while 0x1 & 0x8 is 0 and the
        // layout manager stays as it is.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelBinder = viewModel.adapter;
                    // read viewModel.relatedItems
                    viewModelItems = viewModel.relatedItems;
                }
                // This moves the list observer to the current list; with a null view model the
                // list is null, so no list stays observed.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.create());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelBinder, null, null, null);
        }
        // The toolbar's own pending bindings run on every pass, whatever flags were set here.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.relatedItems
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
