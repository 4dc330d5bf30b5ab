/*
 * Coordinates a parent binding with four included child bindings. The constructor registers them
 * as contained bindings. invalidateAll, setLifecycleOwner and hasPendingBindings all pass through
 * to them. executeBindings forwards the view model to the header and toolbar includes, then runs
 * each child's bindings. The tab strip and offline includes never receive MineVM, and the parent
 * writes to no view itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.main.MineVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the mine tab: the view model goes on to the header and title bar includes, which show the
 * profile; the pager, tab strip and refresh are driven by the fragment.
 */
public class FragmentMineLayoutBinding extends FragmentMineLayoutBindingBase {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Include table: slot 0 (the root) hosts the toolbar include at index 6 and the error
        // include at 7. Slot 2 (the app bar) hosts the header at 4 and the tab strip at 5.
        // mapBindings creates the child bindings at those indices of the eight-slot array.
        sIncludes.setIncludes(0, new String[]{"include_mine_toolbar_layout", "layout_net_error"},
                new int[]{6, 7}, new int[]{R.layout.include_mine_toolbar_layout, R.layout.layout_net_error});
        sIncludes.setIncludes(2, new String[]{"include_mine_header_layout", "include_mine_header_slide_bar_layout"},
                new int[]{4, 5}, new int[]{R.layout.include_mine_header_layout, R.layout.include_mine_header_slide_bar_layout});
        // These views are found by id rather than by tag: refresh layout in slot 1, app bar in 2,
        // pager in 3.
        sViewsWithIds.put(R.id.mine_refresh_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.mine_view_pager, 3);
    }

    /** 0x1: a new view model, 0x2: the first bind. */
    public long mDirtyFlags = -1L;

    public FragmentMineLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMineLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[1], (AppBarLayout) bindings[2],
                (ViewPager) bindings[3], (MineBindingBase) bindings[4], (IncludeMineHeaderSlideBarLayoutBinding) bindings[5],
                (BaseMineBinding) bindings[6], (NetErrorLayoutBinding) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of each child, so a rebind that a child requests goes
        // through this binding's pass.
        setContainedBinding(headerInclude);
        setContainedBinding(tabInclude);
        setContainedBinding(toolbarInclude);
        setContainedBinding(errorInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2. executeBindings tests 0x3, so both a full invalidation and a later
            // setVm (0x1) push mVm down. For example, a first pass before any setVm hands null to
            // both includes.
            mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        tabInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        errorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any child is dirty, so changes made directly on
        // an include still count.
        return headerInclude.hasPendingBindings() || tabInclude.hasPendingBindings()
                || toolbarInclude.hasPendingBindings() || errorInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((MineVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MineVM vm) {
        mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        tabInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        errorInclude.setLifecycleOwner(lifecycleOwner);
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
        if ((dirtyFlags & 0x3L) != 0) {
            headerInclude.setVm(mVm);
            toolbarInclude.setVm(mVm);
        }
        // Runs after the setVm calls above, so the children bind the newly passed view model in
        // this same pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(headerInclude);
        executeBindingsOn(tabInclude);
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(errorInclude);
    }
}
