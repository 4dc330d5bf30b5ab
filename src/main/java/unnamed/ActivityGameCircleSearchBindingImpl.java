/*
 * Drives the search screen from GameCircleSearchVM. Construction maps ten slots, keeps the search
 * bar include as a contained binding, clears the view tags and marks the single dirty bit. Each
 * dirty pass re-registers six observable visibilities in slots 0 to 5, so a later change to any of
 * them reaches onFieldChange, which sets the bit again. The pass then works out each view's
 * visibility and binds the two list adapters when a view model exists. It always executes the
 * search bar binding last.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSearchVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_game_circle_search to GameCircleSearchVM: the search bar gets the view model, the hint area,
 * results, empty text and loading indicator show by its visibilities, and the suggestions show while
 * clearVisibility2 (a keyword being typed, not yet searched) is VISIBLE and no results are shown.
 */
public class ActivityGameCircleSearchBindingImpl extends ActivityGameCircleSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The search bar include hangs off the root in slot 0 and fills slot 1, which the
        // constructor casts to SearchTabBarBinding.
        sIncludes.setIncludes(0, new String[]{"include_tab_search_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_tab_search_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are found by id. With the root and the include they make up the ten slots
        // passed to mapBindings.
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_search_hint_panel, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_search_history_header, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_search_history_tags, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_search_hot_tags, 5);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_search_associate_list, 6);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_search_result_list, 7);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_search_empty, 8);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_search_loading, 9);
    }

    /**
     * Holds -1 until invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameCircleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityGameCircleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching the six updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6
                , (SearchTabBarBinding) bindings[1]
                , (NestedScrollView) bindings[2]
                , (SuperText) bindings[3]
                , (ZFlowLayout) bindings[4]
                , (ZFlowLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[8]
                , (ProgressBar) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        setContainedBinding(searchBar);
        // Clears the view tags that mapBindings relied on. The search bar entry is a binding, not
        // a View, so it is skipped.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, so a full rebind and a single field change are handled the
            // same way.
            mDirtyFlags = 0x1L;
        }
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
        return searchBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches BR.viewModel, unlike the other screens, which match BR.vm. A variable set under
        // any other id returns false here.
        if (BR.viewModel == variableId) {
            setVm((GameCircleSearchVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameCircleSearchVM vm) {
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
            // localFieldId and fieldId are ignored. Returning true tells ViewDataBinding that the
            // change matters, so it requests the rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameCircleSearchVM vm = mVm;
        if (dirtyFlags != 0) {
            // Registration must follow the current vm, because a new view model brings new
            // observables. With a null vm, null is passed and the slot stops listening.
            updateRegistration(0, vm != null ? vm.clearVisibility : null);
            updateRegistration(1, vm != null ? vm.hintVisibility : null);
            updateRegistration(2, vm != null ? vm.resultsVisibility : null);
            updateRegistration(3, vm != null ? vm.emptyResultVisibility : null);
            updateRegistration(4, vm != null ? vm.loadingVisibility : null);
            updateRegistration(5, vm != null ? vm.clearVisibility2 : null);
            searchBar.setViewModel(vm);
            // Computed once because both the result list and the suggestion list depend on it.
            // With no vm the results are GONE.
            int resultsVisibility = vm != null ? vm.resultsVisibility.get() : View.GONE;
            // While clearVisibility is VISIBLE the hint area is GONE whatever hintVisibility says.
            // For example, clearVisibility VISIBLE with hintVisibility VISIBLE gives GONE. With no
            // vm the hint area stays VISIBLE.
            boolean typing = vm != null && vm.clearVisibility.get() == View.VISIBLE;
            hintLayout.setVisibility(typing ? View.GONE : vm != null ? vm.hintVisibility.get() : View.VISIBLE);
            boolean suggesting = vm != null && vm.clearVisibility2.get() == View.VISIBLE;
            // Example: clearVisibility2 VISIBLE with resultsVisibility GONE shows the suggestions.
            // Once the results turn VISIBLE, the suggestions switch to GONE, so the two lists are
            // never VISIBLE together.
            associateList.setVisibility(suggesting && resultsVisibility != View.VISIBLE ? View.VISIBLE : View.GONE);
            resultList.setVisibility(resultsVisibility);
            emptyView.setVisibility(vm != null ? vm.emptyResultVisibility.get() : View.GONE);
            loadingView.setVisibility(vm != null ? vm.loadingVisibility.get() : View.GONE);
            // Adapters are bound only when a view model exists. With a null vm the lists keep
            // their previous adapters, but both are set to GONE above.
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(associateList, vm.associateBinding, vm.associateItems, null, null, null, null);
                BindingRecyclerViewAdapters.setAdapter(resultList, vm.circleBinding, vm.circleItems, null, null, null, null);
            }
        }
        // Executed on every pass. On a dirty pass it runs after the search bar has received the vm
        // above.
        executeBindingsOn(searchBar);
    }
}
