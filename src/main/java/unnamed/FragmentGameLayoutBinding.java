/*
 * Wires the game screen's search bar and manage button to commands of a GameVM. The tab strip and
 * pager are only exposed, since no expression touches them. Setting the model or invalidating sets
 * the single dirty bit 0x1, and executeBindings clears it and rebinds both click listeners from
 * the current model. No observables are registered, so later changes inside the model reach the
 * views only through another setViewModel or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.main.GameVM;

/**
 * Binds fragment_game_layout to GameVM: the search bar runs searchCommand, the manage button
 * manageCommand; the tabs and the pager of the game tab's pages are handed out.
 */
public class FragmentGameLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tabs and pager have ids but no expressions, so they get id-only slots 3 and 4, which
        // the constructor casts.
        sViewsWithIds.put(com.garvivan.forum.R.id.game_tab_layout, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.game_view_pager, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView searchView;
    @NonNull
    public final AppCompatImageView manageView;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    public GameVM viewModel;

    public FragmentGameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentGameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.searchView = (AppCompatTextView) bindings[1];
        this.manageView = (AppCompatImageView) bindings[2];
        this.tabLayout = (SlidingTabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        // Each of the five slots is cast to View to clear its tag.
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
            setViewModel((GameVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GameVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        GameVM vm = viewModel;
        // Any set bit, including the one from the constructor's invalidateAll, rebinds both
        // listeners.
        if (dirtyFlags != 0) {
            // With no model, null is passed as the command for both views.
            ViewClickBinder.bindClickListener(this.searchView, vm != null ? vm.searchCommand : null, false);
            ViewClickBinder.bindClickListener(this.manageView, vm != null ? vm.manageCommand : null, false);
        }
    }
}
