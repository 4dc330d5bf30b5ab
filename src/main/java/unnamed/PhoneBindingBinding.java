/*
 * Keeps the phone-binding screen's views and a PhoneBindingVM in step in both directions. Model
 * changes arrive through observable registrations that set bits in mDirtyFlags, and requestRebind
 * schedules executeBindings(). That pass rereads only the model fields whose masks match, writes
 * them to the views, and then runs the toolbar include's own pass. User edits travel back through
 * two InverseBindingListeners, attached on a full rebind, which copy the checkbox state and the
 * typed text into the model's observables.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.login.PhoneBindingVM;

/**
 * Binds the phone-binding layout to PhoneBindingVM. Each bit of mDirtyFlags marks one input: 0x1
 * phone, 0x2 titleBar, 0x4 phoneValid, 0x8 clearVisibility, 0x10 checked, 0x20 the view model
 * itself, 0x40 a full rebind.
 */
public class PhoneBindingBinding extends PhoneBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are ten binding slots, the same count passed to mapBindings; slot 0 is the root,
        // which owns the one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The titleBar include sits in slot 7, the same slot cast to IncludeToolbarLayoutBinding
        // below.
        sIncludes.setIncludes(
            0,
            new String[]{"include_toolbar_layout"},
            new int[]{7},
            new int[]{R.layout.include_toolbar_layout});
        // Slots 8 and 9 are found by view id rather than by binding tag; they go to the base
        // constructor but are never updated in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.phone_input_layout, 9);
    }

    /**
     * Fires when the checkbox changes and reads the model at event time, so it follows a model set
     * after the listeners were attached. Writing checked notifies local field 4, which sets 0x10.
     * The next pass then calls setChecked with the same value, which the adapter skips because the
     * box already matches.
     */
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  之前处理的结果赋值到ViewModel里的实例
            boolean isChecked = checkBox.isChecked();
            PhoneBindingVM viewModel = PhoneBindingBinding.this.viewModel;
            if ((viewModel != null)) {
                ObservableField<Boolean> checkedObservable = viewModel.checked;
                if ((checkedObservable != null)) {
                    checkedObservable.set((isChecked));
                }
            }
        }
    };
    /**
     * Follows the same pattern for the phone text: the edit text's content goes into
     * viewModel.phone, which sets 0x1 and makes the next pass hand that text back to
     * TextBindingAdapter.setText.
     */
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  之前处理的结果赋值到ViewModel里的实例
            java.lang.String textToUserName = TextBindingAdapter.getTextString(phoneEditText);
            PhoneBindingVM viewModel = PhoneBindingBinding.this.viewModel;
            if ((viewModel != null)) {
                ObservableField<java.lang.String> phoneObservable = viewModel.phone;
                if ((phoneObservable != null)) {
                    phoneObservable.set((textToUserName));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public PhoneBindingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the ten slots that the next constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PhoneBindingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field ids, 0 through 4, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (IncludeToolbarLayoutBinding) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // The binding tags that mapBindings used to find these views are cleared once the
        // references are held.
        this.sendCaptchaButton.setTag(null);
        // Ties the include to this binding so that its rebind requests go through this one.
        setContainedBinding(titleBar);
        this.checkBox.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.clearButton.setTag(null);
        this.phoneEditText.setTag(null);
        this.clearText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets 0x40, so the first pass binds everything, including both inverse listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. 0x40 is part of every mask tested in executeBindings(), so one
     * pass refreshes every view and attaches the listeners. The include is reset as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * There is pending work when any own flag is set or when the include has its own. The lock is
     * released before the titleBar is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 0, 2, 3 and 4 match the updateRegistration calls in executeBindings(), and 1 is the titleBar include. An unknown id
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneObservable((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((IncludeToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEnabledObservable((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIndexObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeCheckedObservable((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * In this and the handlers below, only fieldId 0 counts as a change. Any other id leaves the
     * flags alone and returns false. No section of executeBindings() tests 0x2, so this bit only keeps hasPendingBindings() true
     * until the next pass.
     */
    public final boolean onChangeToolbarLayout(IncludeToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckedObservable(ObservableField<Boolean> CheckedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneObservable(ObservableField<String> PhoneObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIndexObservable(ObservableInt IndexObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledObservable(ObservableField<Boolean> EnabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include, so both bindings use the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2 is accepted, the same id passed to notifyPropertyChanged(2) in setViewModel. Any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PhoneBindingVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PhoneBindingVM ViewModel) {
        // The model is stored before the flag is raised, so the pass that reads 0x20 sees the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        // Only schedules the pass; until it runs, the views still show values from the old model.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset in one locked step, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or an observable is null. With a null model, the
        // clear-phone button gets visibility 0, which is View.VISIBLE.
        boolean enabledObservableGet = false;
        int indexObservableGet = 0;
        boolean checkedObservableGet = false;
        com.garvivan.forum.viewmodel.login.PhoneBindingVM viewModel = this.viewModel;
        BindingCommand viewModelSendCaptchaCommandDo = null;
        ObservableField<java.lang.String> phoneObservable = null;
        ObservableField<java.lang.Boolean> enabledObservable = null;
        ObservableInt indexObservable = null;
        ObservableField<java.lang.Boolean> checkedObservable = null;
        BindingCommand<java.lang.String> viewModelClearPhoneCommand = null;
        java.lang.String phoneObservableGet = null;
        BindingCommand viewModelClearCommandDo = null;

        // 0x7d is every bit except 0x2, so a titleBar-only change skips reading the view model.
        if ((0x7dL & dirtyFlags) != 0) {


            // Commands are plain fields, so they are reread only when the model is replaced (0x20)
            // or on a full rebind (0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clearCommand
                    viewModelClearCommandDo = viewModel.clearCommand;
                    // read viewModel.sendCaptchaCommand
                    viewModelSendCaptchaCommandDo = viewModel.sendCaptchaCommand;
                    // read viewModel.clearPhoneCommand
                    viewModelClearPhoneCommand = viewModel.clearPhoneCommand;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phone
                    phoneObservable = viewModel.phone;
                }
                // Registering local id 0 moves the listener to the current phone observable; a
                // null argument drops the old registration.
                updateRegistration(0, phoneObservable);

                if (phoneObservable != null) {
                    // read viewModel.phone.get()
                    phoneObservableGet = phoneObservable.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneValid
                    enabledObservable = viewModel.phoneValid;
                }
                // Local id 2 follows phoneValid. safeUnbox below turns a null Boolean into false,
                // so a missing phoneValid leaves the send button disabled.
                updateRegistration(2, enabledObservable);


                // read and unbox viewModel.phoneValid.get()
                enabledObservableGet = ViewDataBinding.safeUnbox(enabledObservable != null ? enabledObservable.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.clearVisibility
                    indexObservable = viewModel.clearVisibility;
                }
                // clearVisibility's int goes straight to setVisibility, so it must hold a View
                // visibility constant.
                updateRegistration(3, indexObservable);

                if (indexObservable != null) {
                    // read viewModel.clearVisibility.get()
                    indexObservableGet = indexObservable.get();
                }
            }
            // For example, toggling the box sets only 0x10, so the pass enters this section and
            // the 0x70 write below but skips the phone, command and visibility sections.
            if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checked
                    checkedObservable = viewModel.checked;
                }
                updateRegistration(4, checkedObservable);


                // read and unbox viewModel.checked.get()
                checkedObservableGet = ViewDataBinding.safeUnbox(checkedObservable != null ? checkedObservable.get() : null);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.sendCaptchaButton.setEnabled(enabledObservableGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // clearButton and clearText both get clearCommand, so either one triggers the same
            // action.
            ViewClickBinder.bindClickListener(this.sendCaptchaButton, viewModelSendCaptchaCommandDo, false);
            ViewClickBinder.bindClickListener(this.clearPhoneButton, viewModelClearPhoneCommand, false);
            ViewClickBinder.bindClickListener(this.clearButton, viewModelClearCommandDo, false);
            ViewClickBinder.bindClickListener(this.clearText, viewModelClearCommandDo, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedObservableGet);
        }
        // Listeners are attached only on a full rebind. setViewModel alone (0x20) does not
        // reattach them, and they still work because they look up the model when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, (checkedChangeListener));
            TextBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, (textChangeListener));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.clearPhoneButton.setVisibility(indexObservableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs whenever phone changes, including after textChangeListener writes it, so the
            // text the user typed is passed back here.
            TextBindingAdapter.setText(this.phoneEditText, phoneObservableGet);
        }
        // Runs the include's pending bindings on every pass, even when only 0x2 was set.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
}
