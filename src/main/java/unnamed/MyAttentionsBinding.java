/*
 * Binds a screen of two refreshable lists, a search box, a no-data view and an included toolbar to
 * a view model. Observable view-model fields are registered in slots 0–6, and each change sets one
 * bit in mDirtyFlags. executeBindings snapshots those bits, then re-reads and re-applies only what
 * they select. Bit 0x80 marks a new view model and 0x100 a full rebind. Text typed in the search
 * box flows back into the view model's keyword through an inverse listener. The toolbar's own
 * binding is invalidated, checked and executed along with this one.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.SearchTabBarVM;
import com.garvivan.forum.viewmodel.mine.MyAttentionsVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class MyAttentionsBinding extends MyAttentionsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout mRoot;
    // Inverse binding: copies the search box text back into vm.keyword
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on text changes once executeBindings has installed the text watcher. If the
            // view model or its keyword field is null, the typed text is dropped.
            String text = TextViewBindingAdapter.getTextString(searchEdit);
            SearchTabBarVM vm = MyAttentionsBinding.this.viewModel;
            if (vm != null) {
                ObservableField<String> vmKeyword = vm.keyword;
                if (vmKeyword != null) {
                    vmKeyword.set(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the first pass treats everything as dirty. Bits 0x1–0x40
     * follow observable slots 0–6 (0x4 is the toolbar), 0x80 the view model and 0x100 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are ten binding slots. The root is slot 0, the included toolbar layout goes in
        // slot 7, and the two views known only by id take slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{7}, new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 8);
        sViewsWithIds.put(R.id.search_icon, 9);
    }

    public MyAttentionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 10-slot array that the other
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MyAttentionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observable slots that onFieldChange handles (0 to 6).
        // Each array index below must match the slot the static block assigned.
        super(bindingComponent, root, 7, (ImageView) bindings[9], (RecyclerView) bindings[5], (RecyclerView) bindings[3],
                (TitleBar) bindings[7], (TwinklingRefreshLayout) bindings[2], (TwinklingRefreshLayout) bindings[4],
                (ShapeConstraintLayout) bindings[8], (EditText) bindings[1], (LinearLayoutCompat) bindings[6]);
        mRoot = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used to locate these views. The toolbar is
        // registered as a contained binding instead.
        mRoot.setTag(null);
        searchList.setTag(null);
        followList.setTag(null);
        setContainedBinding(includeToolbar);
        followRefreshLayout.setTag(null);
        searchRefreshLayout.setTag(null);
        searchEdit.setTag(null);
        noDataView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x100 is enough, because every mask in executeBindings includes it,
                // so a full invalidation re-reads and re-applies every value.
                mDirtyFlags = 0x100L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has dirty bits of its own or the included toolbar does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's binding uses the same lifecycle owner.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so these cases must keep
        // the same numbering. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNoDataVisible((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmFollowItems((ObservableList<AttentionItemVM>) object, fieldId);
            case 2 :
                return onChangeIncludeToolbar((TitleBar) object, fieldId);
            case 3 :
                return onChangeVmKeyword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmSearchVisible((ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmFollowVisible((ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmSearchItems((ObservableList<AttentionItemVM>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeToolbar(TitleBar IncludeToolbar, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other property id returns false and leaves the
        // flags unchanged; the handlers below follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmNoDataVisible(ObservableInt vmNoDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmFollowItems(ObservableList<AttentionItemVM> vmFollowItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmFollowVisible(ObservableInt vmFollowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSearchItems(ObservableList<AttentionItemVM> vmSearchItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSearchVisible(ObservableInt vmSearchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmKeyword(ObservableField<String> vmKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller knows the value was not taken.
        if (BR.vm == variableId) {
            setVm((MyAttentionsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MyAttentionsVM Vm) {
        // Sets bit 0x80, which every mask in executeBindings includes. A new view model therefore
        // refreshes all values and re-registers every observable.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during the pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the view model or a field is null, so nulls reach the
        // adapters and visibility 0 (View.VISIBLE) reaches the views.
        int vmNoDataVisibility = 0;
        BindingCommand vmSearchRefreshCommand = null;
        ObservableList<AttentionItemVM> vmFollowItems = null;
        BindingRecyclerViewAdapter<AttentionItemVM> vmSearchAdapter = null;
        BindingCommand vmRefreshCommand = null;
        BindingCommand vmSearchLoadMoreCommand = null;
        int vmSearchVisibility = 0;
        ObservableList<AttentionItemVM> vmSearchItems = null;
        ObservableField<String> vmKeyword = null;
        BindingCommand vmLoadMoreCommand = null;
        int vmFollowVisibility = 0;
        ObservableInt vmNoDataVisible = null;
        ItemBinding<AttentionItemVM> vmFollowItemBinding = null;
        BindingRecyclerViewAdapter<AttentionItemVM> vmFollowAdapter = null;
        String vmKeywordGet = null;
        ObservableInt vmFollowVisible = null;
        ObservableInt vmSearchVisible = null;
        MyAttentionsVM vm = viewModel;

        if ((dirtyFlags & 0x180L) != 0) {


                if (vm != null) {
                    // read vm.searchRefreshCommand
                    vmSearchRefreshCommand = vm.searchRefreshCommand;
                    // read vm.refreshCommand
                    vmRefreshCommand = vm.refreshCommand;
                    // read vm.searchLoadMoreCommand
                    vmSearchLoadMoreCommand = vm.searchLoadMoreCommand;
                    // read vm.loadMoreCommand
                    vmLoadMoreCommand = vm.loadMoreCommand;
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (vm != null) {
                    // read vm.searchAdapter
                    vmSearchAdapter = vm.searchAdapter;
                    // read vm.searchItems
                    vmSearchItems = vm.searchItems;
                }
                // updateRegistration moves slot 6's listener onto the current list, replacing the
                // one on any earlier list.
                updateRegistration(6, vmSearchItems);
        }
        if ((dirtyFlags & 0x181L) != 0) {


                if (vm != null) {
                    // read vm.noDataVisible
                    vmNoDataVisible = vm.noDataVisible;
                }
                updateRegistration(0, vmNoDataVisible);


                if (vmNoDataVisible != null) {
                    // read vm.noDataVisible.get()
                    vmNoDataVisibility = vmNoDataVisible.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {


                // The follow list's data and adapter come from vm.items and vm.adapter.
                if (vm != null) {
                    // read vm.followItems
                    vmFollowItems = vm.items;
                    // read vm.followAdapter
                    vmFollowAdapter = vm.adapter;
                }
                updateRegistration(1, vmFollowItems);
        }
        // The item binding is also re-read on search-list changes (0x40 lies in 0x1c2) because the
        // search adapter below reuses it. For example, flags of 0x40 alone match both 0x1c0 and
        // 0x1c2.
        if ((dirtyFlags & 0x1c2L) != 0) {


                if (vm != null) {
                    // read vm.followItemBinding
                    vmFollowItemBinding = vm.itemBinding;
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {


                if (vm != null) {
                    // read vm.keyword
                    vmKeyword = vm.keyword;
                }
                updateRegistration(3, vmKeyword);


                if (vmKeyword != null) {
                    // read vm.keyword.get()
                    vmKeywordGet = vmKeyword.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (vm != null) {
                    // read vm.searchVisible
                    vmSearchVisible = vm.searchHintVisible;
                }
                updateRegistration(4, vmSearchVisible);


                if (vmSearchVisible != null) {
                    // read vm.searchVisible.get()
                    vmSearchVisibility = vmSearchVisible.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (vm != null) {
                    // read vm.followVisible
                    vmFollowVisible = vm.emptyVisible;
                }
                updateRegistration(5, vmFollowVisible);


                if (vmFollowVisible != null) {
                    // read vm.followVisible.get()
                    vmFollowVisibility = vmFollowVisible.get();
                }
        }
        // One-time setup, run only on a full invalidation: layout managers for both lists and the
        // text watcher that drives searchTextListener.
        if ((dirtyFlags & 0x100L) != 0) {
            ImageViewBinder.bindLayoutManager(this.searchList, LayoutManagerFactory.create());
            ImageViewBinder.bindLayoutManager(this.followList, LayoutManagerFactory.create());
            TextViewBindingAdapter.setTextWatcher(searchEdit, null, null, null, searchTextListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.searchList,
                    vmFollowItemBinding, vmSearchItems, vmSearchAdapter,
                    null, null, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.followList,
                    vmFollowItemBinding, vmFollowItems, vmFollowAdapter,
                    null, null, null);
        }
        // Example: if only followVisible changed, the flags are 0x20. Of all the masks only 0x1a0
        // matches, so followRefreshLayout's visibility is the only thing updated.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.followRefreshLayout.setVisibility(vmFollowVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            RefreshCommandBinder.bind(this.followRefreshLayout, vmRefreshCommand, vmLoadMoreCommand);
            RefreshCommandBinder.bind(this.searchRefreshLayout, vmSearchRefreshCommand, vmSearchLoadMoreCommand);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.searchRefreshLayout.setVisibility(vmSearchVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, vmKeywordGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.noDataView.setVisibility(vmNoDataVisibility);
        }
        // Runs the included toolbar's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(includeToolbar);
    }
}
