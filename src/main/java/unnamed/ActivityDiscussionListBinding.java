/*
 * Data binding for the discussion list screen: mapBindings fills eight slots. Three of them are
 * included bindings, registered as contained, invalidated, given the lifecycle owner and rebound
 * along with this binding. The only value bound here is the view model, passed into one include
 * when the view model or a full rebind is flagged. The other views are only located and untagged.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.topic.DiscussionListVM;

/**
 * Binds activity_discussion_list to DiscussionListVM: the view model goes down to the toolbar include
 * (back and share); the header, tabs, pager and pull-to-refresh are driven by DiscussionListActivity.
 * Dirty bits: 0x1 the view model, 0x2 a full rebind.
 */
public class ActivityDiscussionListBinding extends DiscussionListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Root layout index 0 includes the toolbar layout at slot 6.
        sIncludes.setIncludes(0, new String[]{"include_discussion_list_toolbar_layout"}, new int[]{6},
                new int[]{R.layout.include_discussion_list_toolbar_layout});
        // The view at index 1 includes the header at slot 5 and the tab bar at slot 4.
        sIncludes.setIncludes(1, new String[]{"include_discussion_list_header_layout", "include_discussion_list_tab_layout"},
                new int[]{5, 4},
                new int[]{R.layout.include_discussion_list_header_layout, R.layout.include_discussion_list_tab_layout});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityDiscussionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDiscussionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing on the view model is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
                , (IncludeDiscussionListTabLayoutBinding) bindings[4]
                , (IncludeDiscussionListHeaderLayoutBinding) bindings[5]
                , (IncludeDiscussionListToolbarLayoutBinding) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[7]);
        setContainedBinding(headerLayout);
        setContainedBinding(stateLayout);
        setContainedBinding(footerLayout);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        this.refreshLayout.setTag(null);
        ((View) bindings[3]).setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 check, so the first pass passes the view model down to the
            // include.
            mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        stateLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: pending work in any one include makes the whole binding pending.
        return headerLayout.hasPendingBindings() || stateLayout.hasPendingBindings() || footerLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((DiscussionListVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DiscussionListVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 marks the view model for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscussionListVM vm = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the vm, possibly null, by variable id; the include decides what to bind from
            // it.
            footerLayout.setVariable(BR.vm, vm);
        }
        // All three includes run on every pass, after the view model has been passed down, so the
        // include applies the new vm in the same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(stateLayout);
        executeBindingsOn(footerLayout);
    }
}
