/*
 * Connects the manage layout's pull gestures to GameCircleManageVM. Construction maps four slots
 * (root, toolbar include, refresh layout and list), keeps the toolbar as a contained binding,
 * clears the view tags and marks the single dirty bit. Each dirty pass hands the view model's
 * refresh and load more commands to RefreshCommandBinder. The toolbar binding is executed at the
 * end of every pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleManageVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds activity_game_circle_manage to GameCircleManageVM: pulling the list down and up runs the view model's
 * refresh and load more commands; the activity sets the list's adapter itself.
 */
public class ActivityGameCircleManageBindingImpl extends ActivityGameCircleManageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include hangs off the root in slot 0 and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. The slot count of 4 passed to mapBindings must cover
        // them.
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_manage_refresh, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.circle_manage_list, 3);
    }

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameCircleManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGameCircleManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TitleBar) bindings[1]
                , (TwinklingRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        setContainedBinding(titleBar);
        // Clears the tags that mapBindings read on each mapped View. The TitleBar include is not a
        // View, so its own tags are left to its binding.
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
            // A call here or in setVm leaves the same single bit, so every dirty pass rebinds
            // everything.
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Delegates to the toolbar once this binding's own bits are clear.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((GameCircleManageVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GameCircleManageVM vm) {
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
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so view model field changes never arrive here. Only setVm or
        // invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameCircleManageVM vm = mVm;
        if (dirtyFlags != 0) {
            // When vm is null, both commands become null. The refresh layout is therefore rebound
            // on each dirty pass with whatever the current view model offers.
            RefreshCommandBinder.bind(refreshLayout, vm != null ? vm.refreshCommand : null, vm != null ? vm.loadMoreCommand : null);
        }
        // Runs regardless of the dirty bit, after the refresh binding.
        executeBindingsOn(titleBar);
    }
}
