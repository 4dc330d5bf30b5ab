/*
 * Keeps the login form and a LoginVM in step in both directions. Setters, invalidateAll and
 * onFieldChange only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock, rereads only the observables whose own bit, view-model bit or
 * full-rebind bit is set, and pushes those values to the views. User edits flow back through the
 * two InverseBindingListeners, which write into the view model's fields. The included toolbar
 * binding is contained and is sent every invalidate, pending check, lifecycle owner and bind pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.login.LoginVM;

/**
 * Binds activity_login to LoginVM: the phone field both ways, the clear button's visibility and
 * command, the get-code button's enabled state and command, the agreement check box both ways and
 * the WeChat and QQ commands. Dirty bits: 0x1 phone, 0x2 titleBar, 0x4 clearVisible, 0x8
 * canGetCode, 0x10 agreementChecked, 0x20 the view model, 0x40 a full rebind.
 */
public class ActivityLoginBinding extends LoginBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are nine slots, as cast in the constructor: 0 the root, 1 to 6 the phone field,
        // clear button, get-code button, check box, WeChat and QQ views, 7 the toolbar include,
        // and 8 the agreement text.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{7},
                new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_agreement_text, 8);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    /** Copies the phone field into viewModel.phone. */
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This only runs once the 0x40 pass has installed it as the text watcher. A null view
            // model or null phone field drops the edit.
            String text = TextBindingAdapter.getTextString(phoneEdit);
            LoginVM vm = mViewModel;
            if (vm != null && vm.phone != null) {
                vm.phone.set(text);
            }
        }
    };

    /** Copies the check box into viewModel.agreementChecked. */
    public InverseBindingListener agreementCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This reads mViewModel at change time, so it writes to whichever view model is
            // current, not the one present when the listener was installed.
            boolean checked = agreementCheck.isChecked();
            LoginVM vm = mViewModel;
            if (vm != null && vm.agreementChecked != null) {
                vm.agreementChecked.set(checked);
            }
        }
    };

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 5 gives registration slots 0 to 4, which are the cases
        // onFieldChange accepts.
        super(bindingComponent, root, 5
                , (IncludeToolbarLayoutBinding) bindings[7]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        setContainedBinding(titleBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // This clears the tags mapBindings used to find these views. setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.phoneEdit.setTag(null);
        this.clearButton.setTag(null);
        this.getCodeButton.setTag(null);
        this.agreementCheck.setTag(null);
        this.weixinButton.setTag(null);
        this.qqButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit. It hits every mask tested in executeBindings, so the
            // next pass rereads all values and also installs the two inverse listeners, which no
            // other bit does.
            mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((LoginVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 lies in every value mask (0x60, 0x61, 0x64, 0x68, 0x70), so a new view model
            // rereads all fields and rebinds all four commands. It does not reinstall the
            // listeners, but they read mViewModel when a change happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long bit;
        switch (localFieldId) {
            case 0: bit = 0x1L; break;
            case 1: bit = 0x2L; break;
            case 2: bit = 0x4L; break;
            case 3: bit = 0x8L; break;
            case 4: bit = 0x10L; break;
            default: return false;
        }
        // Only a change reported with field id 0 sets a bit; a change for any other property id
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginVM vm = this.mViewModel;
        String phone = null;
        int clearVisible = 0;
        boolean canGetCode = false;
        boolean agreementChecked = false;
        BindingCommand clearCommand = null;
        BindingCommand getCodeCommand = null;
        BindingCommand weixinCommand = null;
        BindingCommand qqCommand = null;

        // For example, if only the phone changed, dirtyFlags is 0x1. Since 0x1 & 0x61 is nonzero,
        // the phone is reread, while 0x1 & 0x64, 0x68, 0x70 and 0x60 are zero, so the other fields
        // and the commands are left alone.
        if ((dirtyFlags & 0x60L) != 0 && vm != null) {
            clearCommand = vm.clearPhoneCommand;
            getCodeCommand = vm.getCodeCommand;
            weixinCommand = vm.weixinCommand;
            qqCommand = vm.qqCommand;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<String> field = vm != null ? vm.phone : null;
            // Registering on slot 0 moves the observation to the current phone field, so its later
            // changes arrive as localFieldId 0 and set bit 0x1.
            updateRegistration(0, field);
            phone = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableInt field = vm != null ? vm.clearVisible : null;
            updateRegistration(2, field);
            clearVisible = field != null ? field.get() : 0;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableField<Boolean> field = vm != null ? vm.canGetCode : null;
            updateRegistration(3, field);
            // safeUnbox turns a null Boolean into false, so a missing vm or an unset field
            // disables the button instead of throwing.
            canGetCode = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableField<Boolean> field = vm != null ? vm.agreementChecked : null;
            updateRegistration(4, field);
            agreementChecked = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        }

        // Views are written only after every value is read, each under the same mask used to read
        // it. This means a skipped read never pushes the defaults declared above into a view.
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapter.setText(this.phoneEdit, phone);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.clearButton.setVisibility(clearVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.getCodeButton.setEnabled(canGetCode);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreementCheck, agreementChecked);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewClickBinder.bindClickListener(this.clearButton, clearCommand, false);
            ViewClickBinder.bindClickListener(this.getCodeButton, getCodeCommand, false);
            ViewClickBinder.bindClickListener(this.weixinButton, weixinCommand, false);
            ViewClickBinder.bindClickListener(this.qqButton, qqCommand, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneTextListener);
            CompoundButtonBindingAdapter.setListeners(this.agreementCheck, null, agreementCheckListener);
        }
        // A 0x2 bit on its own matches none of the masks above and only reaches this call.
        executeBindingsOn(titleBar);
    }
}
