/*
 * Binds the topic search screen to a TopicSearchVM and hands the same view model to the included
 * search bar binding. The constructor maps 8 slots, registers the bar as a child binding and
 * schedules a first pass. One dirty bit, 0x1, covers setVm, invalidateAll and changes to
 * clearVisibility, contentVisibility or emptyVisibility. Each pass picks between the history panel
 * and the result frame, sets the list's visibility and adapter, and then runs the search bar's
 * bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.topic.TopicSearchVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_topic_search to TopicSearchVM: the search bar gets the view model; while a keyword is typed
 * or once a search has answered (emptyVisibility) the result list shows (by contentVisibility), otherwise the history.
 */
public class ActivityTopicSearchBinding extends TopicSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all. The root's include_tab_search_layout becomes the search bar binding
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_tab_search_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_tab_search_layout});
        // Slots 2 to 7 are, in order, the history panel, its header, its tags, the result frame,
        // the list and the empty view. The constructor's casts rely on this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_search_history_panel, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_search_history_header, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_search_history_tags, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_search_result, 5);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_search_list, 6);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_search_empty, 7);
    }

    /**
     * Starts with all bits set until invalidateAll sets it to 0x1. No other bit is used.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityTopicSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTopicSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, for clearVisibility, contentVisibility and emptyVisibility in
        // that order.
        super(bindingComponent, root, 3
                , (SearchTabBarBinding) bindings[1]
                , (NestedScrollView) bindings[2]
                , (SuperText) bindings[3]
                , (ZFlowLayout) bindings[4]
                , (FrameLayout) bindings[5]
                , (ScrollLoadRecyclerView) bindings[6]
                , (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Links the search bar binding as a child, so invalidateAll and hasPendingBindings can
        // defer to it.
        setContainedBinding(searchBar);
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
            // A plain assignment is enough, because the single bit already means a full pass.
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
        // Pending if this binding or the search bar still has work.
        return searchBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((TopicSearchVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable TopicSearchVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the search bar the same lifecycle owner as the screen.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every field change marks the single bit, whatever slot it came from.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a change during the pass leaves a bit for the next one.
            mDirtyFlags = 0;
        }
        TopicSearchVM vm = mVm;
        if (dirtyFlags != 0) {
            updateRegistration(0, vm != null ? vm.clearVisibility : null);
            updateRegistration(1, vm != null ? vm.contentVisibility : null);
            updateRegistration(2, vm != null ? vm.emptyVisibility : null);
            // The bar gets the screen's view model on every pass, so both share one instance. A
            // null vm is passed through as well.
            searchBar.setViewModel(vm);
            // emptyVisibility turns VISIBLE once a search has answered: its results, or the list's
            // own empty row, then take the place of the history.
            boolean results = vm != null && (vm.clearVisibility.get() == View.VISIBLE || vm.emptyVisibility.get() == View.VISIBLE);
            resultLayout.setVisibility(results ? View.VISIBLE : View.GONE);
            historyLayout.setVisibility(results ? View.GONE : View.VISIBLE);
            // contentVisibility is used directly as a View visibility constant. With no view model
            // the list is visible.
            recyclerView.setVisibility(vm != null ? vm.contentVisibility.get() : View.VISIBLE);
            if (vm != null) {
                // The adapter is only attached while a view model exists, otherwise the list keeps
                // its old one.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        // The search bar rebinds after this screen's views, whether or not this binding had dirty
        // bits.
        executeBindingsOn(searchBar);
    }
}
