/*
 * Data binding for the first account-cancellation step: the constructor maps four slots, clears
 * their tags and calls invalidateAll. executeBindings then attaches the view model's next command
 * to the button whenever the view model or a full rebind is flagged. Nothing on the view model is
 * observed, so later changes inside it reach the views only through setVm or invalidateAll.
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
import com.garvivan.forum.viewmodel.mine.CancelAccountStep1VM;

/**
 * Binds activity_cancel_account_step1 to CancelAccountStep1VM: the next button runs nextCommand.
 * Dirty bits: 0x1 the view model, 0x2 a full rebind.
 */
public class ActivityCancelAccountStep1Binding extends CancelAccountStep1Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root layout index 0 includes the toolbar at slot 1; slots 2 and 3 are the agreement text
        // and the next button.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView nextButton;

    public ActivityCancelAccountStep1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCancelAccountStep1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding registers no observables, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (IncludeToolbarLayoutBinding) bindings[1]
                , (android.widget.TextView) bindings[2]);
        // The next button is held here, not in the base class, which receives only the toolbar and
        // the agreement text.
        this.nextButton = (android.widget.TextView) bindings[3];
        setContainedBinding(titleView);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementText.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, which is enough to pass the 0x3 check in executeBindings.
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
        return titleView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((CancelAccountStep1VM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CancelAccountStep1VM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x1 marks the view model; together with 0x2 it forms the 0x3 mask that rebinds the
            // click command.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelAccountStep1VM vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null vm binds a null command in place of the previous vm's.
            ViewClickBinder.bindClickListener(nextButton, vm != null ? vm.nextCommand : null, false);
        }
        // Runs on every pass, so pending toolbar changes are applied even when this binding's own
        // flags are zero.
        executeBindingsOn(titleView);
    }
}
