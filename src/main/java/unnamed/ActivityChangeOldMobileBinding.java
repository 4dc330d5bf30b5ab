/*
 * Data binding for verifying the old phone number. Each of the view model's seven observed fields
 * owns one dirty bit (local field i sets 1 << i), the view model owns 0x80, and a full rebind owns
 * 0x100. executeBindings snapshots the flags and runs one block per field, whose mask is its own
 * bit plus 0x180. A single field change therefore rebinds just its view, while setVm or
 * invalidateAll rebinds them all. The two inverse listeners carry typing back into the view model
 * and are attached only on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.VerifyOldMobileVM;

/**
 * Binds activity_change_old_mobile to VerifyOldMobileVM: phone and code fields both ways, the clear
 * button's visibility and command, send-code enabled once the number passed (codeSent), its label
 * (errorText), the progress, and submit enabled for a six-digit code. Dirty bits: one per observable field
 * in the order below, then the view model, then a full rebind.
 */
public class ActivityChangeOldMobileBinding extends VerifyOldMobileBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 includes the toolbar at slot 1; slots 2 to 8 are the seven bound views passed to
        // the base class.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    /** Copies phoneEdit into the view model's phone. */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(phoneEdit);
            VerifyOldMobileVM vm = mVm;
            if (vm != null && vm.phone != null) {
                vm.phone.set(text);
            }
        }
    };

    /** Copies codeEdit into the view model's code. */
    public InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(codeEdit);
            VerifyOldMobileVM vm = mVm;
            if (vm != null && vm.code != null) {
                vm.code.set(text);
            }
        }
    };

    public ActivityChangeOldMobileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityChangeOldMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one for each observable registered in executeBindings under ids 0 to
        // 6.
        super(bindingComponent, root, 7
                , (IncludeToolbarLayoutBinding) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[8]);
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.codeEdit.setTag(null);
        this.sendCodeButton.setTag(null);
        this.errorText.setTag(null);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask below, so the first pass binds all views and also attaches
            // the text watchers, which only this bit triggers.
            mDirtyFlags = 0x100L;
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
            setVm((VerifyOldMobileVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable VerifyOldMobileVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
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
        // Rejects ids outside 0 to 6 and any field id other than 0, the whole-object change.
        // Example: progressVisibility is local field 5, so a change to it sets 1 << 5 = 0x20.
        if (localFieldId < 0 || localFieldId >= 7 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyOldMobileVM vm = mVm;
        // Mask 0x181 is the phone bit 0x1, the vm bit 0x80 and the full bit 0x100. A phone change
        // flags 0x1, which of the field blocks passes only this one.
        if ((dirtyFlags & 0x181L) != 0) {
            ObservableField<String> field = vm != null ? vm.phone : null;
            // Re-points local field 0 at the current vm's phone, or unregisters it when that is
            // null, so later phone changes come back through onFieldChange.
            updateRegistration(0, field);
            TextBindingAdapter.setText(phoneEdit, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ObservableField<String> field = vm != null ? vm.code : null;
            updateRegistration(1, field);
            TextBindingAdapter.setText(codeEdit, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ObservableInt field = vm != null ? vm.phoneClearVisibility : null;
            updateRegistration(2, field);
            // Without a vm or field, the clear button falls back to VISIBLE.
            clearPhoneButton.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ObservableField<Boolean> field = vm != null ? vm.codeSent : null;
            updateRegistration(3, field);
            // safeUnbox turns a null Boolean into false, so send-code stays disabled until
            // codeSent holds true.
            sendCodeButton.setEnabled(ViewDataBinding.safeUnbox(field != null ? field.get() : null));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ObservableField<String> field = vm != null ? vm.errorText : null;
            updateRegistration(4, field);
            TextBindingAdapter.setText(sendCodeButton, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ObservableInt field = vm != null ? vm.progressVisibility : null;
            updateRegistration(5, field);
            progressBar.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ObservableField<Boolean> field = vm != null ? vm.submitEnabled : null;
            updateRegistration(6, field);
            // Same unboxing here: submit is disabled while submitEnabled is null or false.
            submitButton.setEnabled(ViewDataBinding.safeUnbox(field != null ? field.get() : null));
        }
        // Commands change only with the vm, so only the vm and full-rebind bits reach this block;
        // field changes never rebind the listeners.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewClickBinder.bindClickListener(clearPhoneButton, vm != null ? vm.clearPhoneCommand : null, false);
            ViewClickBinder.bindClickListener(sendCodeButton, vm != null ? vm.sendCodeCommand : null, false);
            ViewClickBinder.bindClickListener(submitButton, vm != null ? vm.submitCommand : null, false);
        }
        // Watchers are attached only on a full rebind. setVm alone (0x80) does not re-attach them,
        // which works because the listeners read mVm when they fire.
        if ((dirtyFlags & 0x100L) != 0) {
            TextBindingAdapter.setTextWatcher(phoneEdit, null, null, null, phoneListener);
            TextBindingAdapter.setTextWatcher(codeEdit, null, null, null, codeListener);
        }
        // The toolbar include is rebound on every pass.
        executeBindingsOn(titleBar);
    }
}
