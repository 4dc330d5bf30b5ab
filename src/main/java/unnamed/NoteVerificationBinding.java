/*
 * Data binding for a verification-code screen. It maps the layout's views and watches the included
 * toolbar and five ObservableFields of NoteVerificationVM, copying their values into the code
 * input, the code text and the send button. Each change ORs a bit into mDirtyFlags under the
 * object's lock, and requestRebind leads to executeBindings. That method takes the bits, reads
 * only the vm fields whose bits are set, re-registers them and updates the matching views. Text
 * typed into codeEditText flows back to vm.captcha through the inverse listener, and every pass
 * ends by running the toolbar's own bindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.login.NoteVerificationVM;
import androidx.databinding.ObservableField;

public class NoteVerificationBinding extends NoteVerificationBindingBase  {

    /**
     * Both tables are filled once in the static block and handed to mapBindings, so the included
     * toolbar and the id-only views land in fixed slots of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView sendCodeButton;
    /**
     * Edits in codeEditText flow back into vm.captcha; with no vm or no captcha field the edit is
     * dropped.
     */
    public InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.captcha
            String editToStringVal = TextViewBindingAdapter.getTextString(codeEditText);
            // mVm is read once into a local so the null check and the write use the same vm even
            // if setVm runs meanwhile.
            NoteVerificationVM vm = mVm;
            if (vm != null) {
                ObservableField<String> vmCaptcha = vm.captcha;
                if (vmCaptcha != null) {
                    vmCaptcha.set(editToStringVal);
                }
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x80.
     * Every write holds the lock on this, and executeBindings reads and clears it in one locked
     * step.
     */
    public long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root, 1 to 3 are views found by binding tag, 4 is the toolbar
        // include placed inside the root view, and 5 to 7 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{4}, new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_text, 5);
        sViewsWithIds.put(R.id.phone_label, 6);
        sViewsWithIds.put(R.id.code_layout, 7);
    }

    public NoteVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NoteVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids, matching the six cases of onFieldChange. The slots
        // are passed in the base constructor's parameter order, not index order.
        super(bindingComponent, root, 6
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (IncludeToolbarLayoutBinding) bindings[4]
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[1]
            );
        // The tags used to locate these views during mapping are cleared, and the root gets its
        // own tag from setRootTag.
        this.codeEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeButton = (TextView) bindings[3];
        this.sendCodeButton.setTag(null);
        this.codeText.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed. 0x80 is part of every mask tested in
                // executeBindings, so this single bit rereads every vm field, installs the text
                // watcher and rebinds the clicks. The toolbar is refreshed by its own
                // invalidateAll below.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit here, or pending work in the toolbar, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        titleBar.setLifecycleOwner(lifecycle_owner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. A false result tells the caller this binding has no
        // variable with that id.
        boolean variableSet = true;
        // 2 is the variable id of the view model
        if (BR.viewModel == variableId) {
            setVm((NoteVerificationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable NoteVerificationVM vm) {
        // mVm is written outside the lock. The 0x40 bit then matches every vm mask, so all five
        // fields are reread and their registrations move from the old vm's fields to the new
        // one's.
        this.mVm = vm;
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            // Notifies property listeners for that id before the rebind is requested.
            notifyPropertyChanged(2);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (1 hint, 2
        // sendEnabled, 3 countdown, 4 captcha, 5 submitEnabled), and 0 is the toolbar. A true
        // result marks a rebind as needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmButtonText((ObservableField) object, fieldId);
            case 2 :
                return onChangeVmEnabled((ObservableField) object, fieldId);
            case 3 :
                return onChangeVmTextColor((ObservableField) object, fieldId);
            case 4 :
                return onChangeVmCaptcha((ObservableField) object, fieldId);
            case 5 :
                return onChangeVmButtonEnabled((ObservableField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbar(IncludeToolbarLayoutBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmButtonText(ObservableField<String> vmButtonText, int fieldId) {
        // Each onChange method accepts only fieldId 0 and ORs in its own bit. Several changes
        // before the next pass therefore merge into one pass, and other field ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmEnabled(ObservableField<Boolean> vmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmTextColor(ObservableField<Integer> vmTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmCaptcha(ObservableField<String> vmCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmButtonEnabled(ObservableField<Boolean> vmButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> vmButtonText = null;
        NoteVerificationVM vm = mVm;
        String vmButtonTextGet = null;
        ObservableField<Boolean> vmEnabled = null;
        boolean vmEnabledGet = false;
        int vmTextColorGet = 0;
        ObservableField<Integer> vmTextColor = null;
        boolean vmButtonEnabledGet = false;
        ObservableField<String> vmCaptcha = null;
        ObservableField<Boolean> vmButtonEnabled = null;
        String vmCaptchaGet = null;
        BindingCommand vmCodeCommand = null;
        BindingCommand<String> vmSendCodeCommand = null;

        synchronized(this) {
            // Flags are copied and zeroed under the lock. A change arriving during this pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xfe is every bit except the toolbar's. A toolbar-only change (0x1) skips all vm reads
        // and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Each mask is the field's own bit plus 0x40 (new vm) and 0x80 (full bind). Example: a
            // captcha change alone gives 0x10. Since 0x10 & 0xc2 is 0, hint is not reread, while
            // 0x10 & 0xd0 is non-zero, so only captcha is read and codeEditText updated.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.hint
                        vmButtonText = vm.hint;
                    }
                    // This runs even when vm is null, so a registration left on a previous vm's
                    // field is replaced rather than kept listening.
                    updateRegistration(1, vmButtonText);


                    if (vmButtonText != null) {
                        // read vm.hint.get()
                        vmButtonTextGet = vmButtonText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.sendEnabled
                        vmEnabled = vm.sendEnabled;
                    }
                    updateRegistration(2, vmEnabled);


                    // read vm.sendEnabled.get()
                    vmEnabledGet = ViewDataBinding.safeUnbox(vmEnabled != null ? vmEnabled.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.countdown
                        vmTextColor = vm.countdown;
                    }
                    updateRegistration(3, vmTextColor);


                    // read vm.countdown.get()
                    vmTextColorGet = ViewDataBinding.safeUnbox(vmTextColor != null ? vmTextColor.get() : null);
            }
            // The two commands are plain fields, not observables. They are never registered and
            // are refreshed only on setVm or a full bind.
            if ((dirtyFlags & 0xc0L) != 0 && vm != null) {
                    // read vm.sendCodeCommand (the code text resends the code)
                    vmCodeCommand = vm.sendCodeCommand;
                    // read vm.submitCommand (the button submits the code)
                    vmSendCodeCommand = vm.submitCommand;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.captcha
                        vmCaptcha = vm.captcha;
                    }
                    updateRegistration(4, vmCaptcha);


                    if (vmCaptcha != null) {
                        // read vm.captcha.get()
                        vmCaptchaGet = vmCaptcha.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.submitEnabled
                        vmButtonEnabled = vm.submitEnabled;
                    }
                    updateRegistration(5, vmButtonEnabled);


                    // read vm.submitEnabled.get()
                    vmButtonEnabledGet = ViewDataBinding.safeUnbox(vmButtonEnabled != null ? vmButtonEnabled.get() : null);
            }
        }
        // This also runs on 0x80. On the first pass the text is filled before the watcher below is
        // attached, so that fill is not written back to vm.captcha.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.codeEditText, vmCaptchaGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is attached only on a full bind (0x80), not on each captcha change.
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, this.inputFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.sendCodeButton.setEnabled(vmButtonEnabledGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With no vm, both commands are null here.
            ViewClickBinder.bindClickListener(this.sendCodeButton, vmSendCodeCommand, false);
            ViewClickBinder.bindClickListener(this.codeText, vmCodeCommand, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.codeText.setEnabled(vmEnabledGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.codeText, vmButtonTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.codeText.setTextColor(vmTextColorGet);
        }
            // Runs on every pass whatever bits were set, so the toolbar's pending bindings execute
            // together with this binding's.
            ViewDataBinding.executeBindingsOn(this.titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): vm.hint
        flag 2 (0x4L): vm.sendEnabled
        flag 3 (0x8L): vm.countdown
        flag 4 (0x10L): vm.captcha
        flag 5 (0x20L): vm.submitEnabled
        flag 6 (0x40L): vm
        flag 7 (0x80L): initial binding
        flag mapping end*/
}
