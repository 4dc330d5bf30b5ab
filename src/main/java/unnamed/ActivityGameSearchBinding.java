/*
 * Connects the game search screen's views to a GameSearchVM through a single dirty bit. Setting
 * the view model, invalidating, or a change to its clearVisible or hintVisible fields sets that
 * bit and requests a rebind. executeBindings then clears the bit under the lock and re-registers
 * both observables on the current view model. It also pushes the view model into the included
 * search bar, sets both panels' visibility and attaches the suggestion adapter. The search bar
 * keeps its own dirty state, so invalidation, pending checks, lifecycle owner and execution are
 * each forwarded to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.game.GameSearchVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_game_search to GameSearchVM: the search bar gets the view model, the suggestion list shows its
 * items while the clear icon shows (a keyword is typed), and the history and hot keywords show otherwise.
 */
public class ActivityGameSearchBinding extends GameSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0, the included search bar at 1, and the id-only views 2 to 6
        // that are passed to the super constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under the root (index 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_tab_search_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_tab_search_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.search_history_panel, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_history_title, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_history_tags, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_hot_tags, 5);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_suggestion_list, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1, and only
     * zero versus non-zero is ever tested.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityGameSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the registrations of clearVisible (slot 0) and
        // hintVisible (slot 1) in executeBindings.
        super(bindingComponent, root, 2
                , (SearchTabBarBinding) bindings[1]
                , (NestedScrollView) bindings[2]
                , (SuperText) bindings[3]
                , (ZFlowLayout) bindings[4]
                , (ZFlowLayout) bindings[5]
                , (RecyclerView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Marks the search bar as a child binding of this one.
        setContainedBinding(searchBar);
        // Tags left on the mapped views are cleared, then setRootTag tags the root with this
        // binding.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        // Forces a first pass, so the views get their state even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include has its own flags, so it is invalidated separately.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search bar counts as pending here too.
        return searchBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setVm((GameSearchVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameSearchVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change flagged during the pass sets the
            // bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameSearchVM vm = mVm;
        if (dirtyFlags != 0) {
            // Re-pointing the slots at the current view model's fields moves the listeners when
            // the view model is replaced; a null view model drops them.
            updateRegistration(0, vm != null ? vm.clearVisible : null);
            updateRegistration(1, vm != null ? vm.hintVisible : null);
            searchBar.setViewModel(vm);
            // A null view model hides the suggestions; otherwise the list takes clearVisible's
            // value directly as a View visibility constant.
            int suggestionVisibility = vm != null ? vm.clearVisible.get() : View.GONE;
            suggestionList.setVisibility(suggestionVisibility);
            // Worked cases: clearVisible VISIBLE hides the history panel; clearVisible GONE with
            // hintVisible INVISIBLE makes it INVISIBLE; a null view model gives suggestions GONE
            // and history VISIBLE.
            historyPanel.setVisibility(suggestionVisibility == View.VISIBLE ? View.GONE : vm != null ? vm.hintVisible.get() : View.VISIBLE);
            if (vm != null) {
                // The adapter is set only for a non-null view model; a null one leaves the list's
                // previous adapter in place.
                BindingRecyclerViewAdapters.setAdapter(suggestionList, vm.itemBinding, vm.items, null, null, null, null);
            }
        }
        // Runs the search bar's own pending bindings on every pass, even when this binding's bit
        // was clear.
        executeBindingsOn(searchBar);
    }
}
