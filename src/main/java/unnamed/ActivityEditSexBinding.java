/*
 * Maps the sex editor's views and binds the male and female rows to the view model's commands on
 * each rebind. The included toolbar is a contained binding: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it after handling this binding's own
 * state.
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
import com.garvivan.forum.viewmodel.mine.EditSexVM;

/**
 * Binds activity_edit_sex to EditSexVM: the male and female rows run maleCommand / femaleCommand;
 * the check marks and the show switch are set by EditSexActivity. Dirty bits: 0x1 the view model,
 * 0x2 a full rebind.
 */
public class ActivityEditSexBinding extends EditSexBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 rootLayout, 1 the toolbar include, 2 and 3 the male and female icons, 4
        // the show switch, 5 and 6 the two rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View maleRow;
    @NonNull
    public final View femaleRow;

    public ActivityEditSexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityEditSexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IncludeToolbarLayoutBinding) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.CompoundButton) bindings[4]);
        this.maleRow = (View) bindings[5];
        this.femaleRow = (View) bindings[6];
        // Ties the toolbar include to this binding so its rebinds are scheduled through this one.
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maleIcon.setTag(null);
        this.femaleIcon.setTag(null);
        this.showSwitch.setTag(null);
        this.maleRow.setTag(null);
        this.femaleRow.setTag(null);
        setRootTag(root);
        // Sets 0x2 and invalidates the toolbar, so the first pass binds both rows and the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((EditSexVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable EditSexVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // ORs in 0x1 rather than replacing the flags, so a pending full rebind (0x2) is kept.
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
        // No observables are registered (zero local fields), so field changes never dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a bit set during the pass triggers a
        // later pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditSexVM vm = mVm;
        // Either bit rebinds both rows together; with no model, both get a null command.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClickBinder.bindClickListener(maleRow, vm != null ? vm.maleCommand : null, false);
            ViewClickBinder.bindClickListener(femaleRow, vm != null ? vm.femaleCommand : null, false);
        }
        // Runs after this binding's own views, so the toolbar's pending work is done in the same
        // pass.
        executeBindingsOn(titleBar);
    }
}
