/*
 * Binds the game manage screen, whose only data-driven part is the included download bar. The
 * screen's own views (the tab group, its three buttons and the fragment container) get no values
 * here, and the title is set once in the constructor. Setting the model or invalidating sets bit
 * 0x1 and requests a rebind. executeBindings then hands the model to the download bar and runs
 * both includes' passes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.game.GameManageVM;

/**
 * Binds activity_game_manage: the title bar, the three tab buttons over the fragment container and the download
 * bar, which gets the screen's GameManageVM.
 */
public class ActivityGameManageBinding extends ActivityGameManageBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside view 0: the toolbar fills slot 1 and the download bar slot 7.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout", "include_game_download_layout"}, new int[]{1, 7},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout, com.garvivan.forum.R.layout.include_game_download_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.tab_group, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.rb_local_game, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.rb_current_game, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.rb_favorite, 5);
        sViewsWithIds.put(com.garvivan.forum.R.id.fragment_container, 6);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: 0 root, 1 toolbar, 2 tab group, 3 to 5 the tab buttons, 6 fragment
        // container and 7 download bar. The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityGameManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[3]
                , (GameManageBindingBase) bindings[7]
                , (FrameLayout) bindings[6]
                , (RadioGroup) bindings[2]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[5]
                , (TitleBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        setContainedBinding(titleBar);
        // The title is set once here, and invalidateAll does not set it again.
        titleBar.titleText.setText(com.garvivan.forum.R.string.game_manage_title);
        setContainedBinding(downloadBar);
        // Clears the tags mapBindings used to find the views.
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
            mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        // Both includes are invalidated too, so their next passes redo everything.
        downloadBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because their passes run from this binding.
        return titleBar.hasPendingBindings() || downloadBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((GameManageVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GameManageVM vm) {
        this.viewModel = vm;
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
        downloadBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change starts a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            // The download bar gets the model on each pass, null included. This binding reads
            // nothing from the model itself.
            downloadBar.setVm(viewModel);
        }
        // Both includes bind after the hand-off, even when no bit here was set.
        executeBindingsOn(titleBar);
        executeBindingsOn(downloadBar);
    }
}
