/*
 * Binds the game detail screen by handing its view model to the two included bindings and driving
 * one header view itself. setVm or invalidateAll set bit 0x1 or 0x2 and request a rebind.
 * executeBindings then passes the model to both includes, wires the big event tap, and registers
 * slot 2 on bigEventVisibility. Later changes to that value set 0x4 through onFieldChange and redo
 * only the visibility step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.game.GameDetailVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_game_detail. The screen's own views carry no expressions; the view model
 * goes to the included header (content) and toolbar. Bit 0x1 is the view model, 0x2 a full rebind,
 * 0x4 bigEventVisibility (the header's big event line, welfareTitle; slot 2).
 */
public class ActivityGameDetailBinding extends GameDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes sit inside view 8, the collapsing toolbar, and fill slots 9 and 10.
        sIncludes.setIncludes(8, new String[]{"include_game_detail_header_layout", "include_game_detail_layout"},
                new int[]{9, 10}, new int[]{R.layout.include_game_detail_header_layout, R.layout.include_game_detail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_root, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.top_tabs, 3);
        sViewsWithIds.put(R.id.top_pager, 4);
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(R.id.bottom_tabs, 6);
        sViewsWithIds.put(R.id.bottom_pager, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
    }

    public GameDetailVM mVm;

    public long mDirtyFlags = -1L;

    public ActivityGameDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eleven slots: 0 the refresh layout, 1 to 8 the ids listed above, and 9 and 10 the
        // includes. The casts in the next constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityGameDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots are reserved, but only slot 2 is ever registered, in
        // executeBindings.
        super(bindingComponent, root, 3, (SwipeRefreshLayout) bindings[0], (AppBarLayout) bindings[2],
                (IncludeGameDetailHeaderLayoutBinding) bindings[9], (BaseGameDetailBinding) bindings[10],
                (SlidingTabLayout) bindings[3], (ViewPager) bindings[4], (FrameLayout) bindings[5],
                (SlidingTabLayout) bindings[6], (ViewPager) bindings[7], (CoordinatorLayout) bindings[1]);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.content);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit. It falls in both masks of executeBindings, so every
            // step runs.
            mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, since their passes run from this binding.
        return content.hasPendingBindings() || toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameDetailVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the included bindings; their own passes redraw them.
        if (localFieldId != 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 lies outside mask 0x3, so a visibility change only resets the welfare
            // title's visibility and does not hand the model to the includes again.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 means the model was set or a full rebind is due. Both includes then receive the
        // current model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            content.setVm(mVm);
            toolbar.setViewModel(mVm);
            // The big event line opens the list of the game's events.
            ViewClickBinder.bindClickListener(content.welfareTitle, mVm != null ? mVm.bigEventCommand : null, false);
        }
        // Mask 0x7 adds the visibility bit, so this step runs after a model change, a full rebind
        // or a bigEventVisibility change.
        if ((dirtyFlags & 0x7L) != 0) {
            // Watching slot 2 is what routes bigEventVisibility changes to onFieldChange. A null
            // model passes null here and drops the watch.
            updateRegistration(2, mVm != null ? mVm.bigEventVisibility : null);
            // Without a model the title stays VISIBLE.
            content.welfareTitle.setVisibility(mVm != null ? mVm.bigEventVisibility.get() : View.VISIBLE);
        }
        // Runs after the hand-off above, so the includes bind the model passed to them in this
        // same pass.
        executeBindingsOn(content);
        executeBindingsOn(toolbar);
    }
}
