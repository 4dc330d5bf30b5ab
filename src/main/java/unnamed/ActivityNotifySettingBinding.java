/*
 * Builds the binding for a settings screen: an included toolbar, a banner View, a TextView and
 * four SettingSwitchView rows. mapBindings finds them through view tags and stores them in an
 * eight-slot array. The constructor passes slots 1–7 to the superclass, clears their tags and
 * schedules a first bind. setVm stores the view model under bit 0x1 and invalidateAll sets 0x2,
 * and each requests a rebind. executeBindings only clears those bits and runs the toolbar binding,
 * so the switch rows are never written from here. Pending state and the lifecycle owner are passed
 * on to the toolbar binding.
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
import com.garvivan.forum.viewmodel.mine.NotifySettingVM;

/**
 * Binding of activity_notify_setting: the toolbar, the permission banner and four switch rows,
 * which the screen drives itself.
 */
public class ActivityNotifySettingBinding extends NotifySettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root at 0, the toolbar binding at 1, then the banner, the text and the
        // four switches at 2–7. setIncludes places the include found under slot 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityNotifySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityNotifySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of tracked observable fields, which is why onFieldChange always returns
        // false. The bindings array is cast in slot order, so the casts must follow the layout's
        // order of tagged views.
        super(bindingComponent, root, 0
                , (IncludeToolbarLayoutBinding) bindings[1]
                , (View) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.garvivan.forum.view.SettingSwitchView) bindings[4]
                , (com.garvivan.forum.view.SettingSwitchView) bindings[5]
                , (com.garvivan.forum.view.SettingSwitchView) bindings[6]
                , (com.garvivan.forum.view.SettingSwitchView) bindings[7]);
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.permissionBanner.setTag(null);
        this.openSettingsView.setTag(null);
        this.receiveMessageSwitch.setTag(null);
        this.supportSwitch.setTag(null);
        this.newAttentionSwitch.setTag(null);
        this.commentSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending 0x1 is dropped. The two bits lead to the
            // same work.
            mDirtyFlags = 0x2L;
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
        // Own bits clear: a rebind is still due only if the toolbar binding has one pending.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and is ignored.
        if (BR.vm == variableId) {
            setVm((NotifySettingVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable NotifySettingVM vm) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the toolbar runs, so a setVm made during this pass
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
