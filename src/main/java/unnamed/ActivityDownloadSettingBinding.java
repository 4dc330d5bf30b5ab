/*
 * Binds the download-setting screen's root layout, included toolbar and switch view. It stores the
 * view model but no binding reads it. Dirty flags are changed only under the binding's own lock:
 * invalidateAll sets 0x2, setVm ORs in 0x1, and executeBindings clears them and then runs the
 * toolbar's pending bindings. A rebind here therefore only forwards to the include.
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

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.DownloadSettingVM;

/**
 * Binding of activity_download_setting: the toolbar and the switch row, which the screen drives itself.
 */
public class ActivityDownloadSettingBinding extends DownloadSettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three mapped slots: 0 is rootLayout, 1 the included toolbar binding at layout index 1,
        // and 2 the switch view, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 (all bits set) until invalidateAll in the constructor replaces it with 0x2;
     * this class writes it only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityDownloadSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IncludeToolbarLayoutBinding) bindings[1]
                , (com.garvivan.forum.view.SettingSwitchView) bindings[2]);
        // Registers the toolbar as a contained binding so it follows this binding's rebind
        // scheduling.
        setContainedBinding(titleView);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, so they carry no binding tag
        // afterwards.
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own dirty bits the include may still have work, so its answer decides.
        return titleView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((DownloadSettingVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable DownloadSettingVM vm) {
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
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes zero local fields, so no observables are registered and no field
        // change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleView);
    }
}
