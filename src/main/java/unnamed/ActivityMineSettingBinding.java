/*
 * Wires the nine setting rows of the settings screen to the MineSettingVM's commands. setVm and
 * invalidateAll set bits that fall inside mask 0x6, so the next executeBindings rebinds every
 * row's click command from the current view model, or to null when there is none. A change on
 * observable slot 0 sets only 0x1, which leads to nothing but the toolbar's pass. Invalidation,
 * pending checks and the lifecycle owner are also forwarded to the contained toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.MineSettingVM;

/**
 * Binds activity_mine_setting to MineSettingVM: each setting row runs the view model's command
 * that opens its screen. Dirty bits: 0x1 the included toolbar, 0x2 the view model, 0x4 a full
 * rebind.
 */
public class ActivityMineSettingBinding extends MineSettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven slots: 0 the root, 1 the toolbar include, and 2 to 10 the nine setting
        // rows. sViewsWithIds is null, so no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMineSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityMineSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IncludeToolbarLayoutBinding) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]);
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 2 to 10 are the row TextViews. The toolbar at slot 1 is a binding and is not part
        // of this loop.
        for (int i = 2; i <= 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and together with 0x2 it forms mask 0x6 in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((MineSettingVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MineSettingVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x2 also falls in mask 0x6, so a new view model rebinds all nine row commands.
            mDirtyFlags |= 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on slot 0 reported with field id 0 sets 0x1. Any other slot or field id returns
        // false and sets nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineSettingVM vm = mVm;
        // For example, after setVm dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so all nine rows
        // are bound. A lone 0x1 gives 0x1 & 0x6 = 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(accountSafeRow, vm != null ? vm.accountSafeCommand : null, false);
            ViewClickBinder.bindClickListener(privacyRow, vm != null ? vm.privacyCommand : null, false);
            ViewClickBinder.bindClickListener(notifyRow, vm != null ? vm.notifyCommand : null, false);
            ViewClickBinder.bindClickListener(universalRow, vm != null ? vm.universalCommand : null, false);
            ViewClickBinder.bindClickListener(downloadRow, vm != null ? vm.downloadCommand : null, false);
            ViewClickBinder.bindClickListener(teenModeRow, vm != null ? vm.teenModeCommand : null, false);
            ViewClickBinder.bindClickListener(personalInfoRow, vm != null ? vm.personalInfoCommand : null, false);
            ViewClickBinder.bindClickListener(thirdPartyRow, vm != null ? vm.thirdPartyCommand : null, false);
            ViewClickBinder.bindClickListener(aboutRow, vm != null ? vm.aboutCommand : null, false);
        }
        // This runs on every pass regardless of dirtyFlags, so the toolbar's own changes are
        // applied here.
        executeBindingsOn(titleBar);
    }
}
