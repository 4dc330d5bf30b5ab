/*
 * Binds the second account-cancellation screen to its view model. Radio buttons checkBox1 to
 * checkBox3 mirror the model's confirmEnabled, loading and agreed fields in both directions. The
 * confirm button runs confirmCommand and is enabled when any of the three fields is true, and an
 * included toolbar binding is carried along. Field changes and setVm only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates just the views whose inputs changed. Bits as used here are 0x1 agreed, 0x2 toolbar, 0x4
 * confirmEnabled, 0x8 loading, 0x10 model and 0x20 full invalidation, while 0x40 and 0x100 are set
 * inside executeBindings to trigger lazy reads.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.CancelAccountStep2VM;
import androidx.databinding.ObservableField;

public class CancelAccountStep2Binding extends AbstractCancelAccountStep2Binding  {

    /**
     * Tells mapBindings that the root (slot 0) includes include_toolbar_layout, whose binding is
     * placed in slot 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots; here only radioGroup1 goes to slot 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 0x20. Every method here touches it only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

   

    static {
        // 7 is the size of the bindings array: root, three radio buttons, confirm button, toolbar
        // binding and radio group.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{5}, new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup1, 6);
    }

    public CancelAccountStep2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    
    /**
     * Assigns rather than ORs 0x20, the bit present in every mask that guards a view update, so
     * the next pass refreshes all views and reattaches the listeners. The toolbar keeps its own
     * flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any local bit is set or the included toolbar binding reports pending
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 is vm.agreed, 2
     * is vm.confirmEnabled and 3 is vm.loading, while slot 1 is the toolbar. Returning true marks
     * the change as handled, so a rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckFlag((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeToolbar((TitleBar) object, fieldId);
            case 2:
                return onChangeAgreeFlag((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeConfirmFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwarded so the included toolbar binding observes the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only the vm variable; any other id returns false, so the caller knows it was not
     * consumed here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CancelAccountStep2VM) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * fieldId 0 means the whole observable changed; any other property id is ignored, returns
     * false and leaves the flags untouched.
     */
    public final boolean onChangeToolbar(TitleBar ToolbarTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through slot 2, registered on vm.confirmEnabled, so bit 0x4 drives the first radio
     * button and the button state.
     */
    public final boolean onChangeAgreeFlag(ObservableField<Boolean> vmAgreedObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through slot 3, registered on vm.loading, so bit 0x8 drives the second radio button
     * and the button state.
     */
    public final boolean onChangeConfirmFlag(ObservableField<Boolean> vmConfirmEnabledObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through slot 0, registered on vm.agreed, so bit 0x1 drives the third radio button
     * and the button state.
     */
    public final boolean onChangeCheckFlag(ObservableField<Boolean> vmLoadingObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model before flagging 0x10, which is in every view mask, so the next pass rereads
     * all three fields and the command and moves the registrations to the new model's fields. A
     * null model makes every read fall back to false or null.
     */
    public void setVm(@Nullable CancelAccountStep2VM Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmLoading = false;
        boolean vmAgreedGet = false;
        boolean vmConfirmEnabledGet = false;
        CancelAccountStep2VM vm = this.viewModel;
        ObservableField<Boolean> vmLoadingField = null;
        ObservableField<Boolean> vmConfirmEnabledField = null;
        Boolean vmConfirmEnabledBoolean = null;
        Boolean vmAgreedBoolean = null;
        Boolean vmLoadingBoolean = null;
        ObservableField<Boolean> vmAgreedField = null;
        BindingCommand vmConfirmCommand = null;

        // 0x3d covers every input of the button state: agreed, confirmEnabled, loading, the model
        // and invalidation. A toolbar-only change (0x2) skips this block.
        if ((dirtyFlags & 0x3dL) != 0L) {


            // agreed is read here only when it or the model changed; otherwise it may still be
            // read below through 0x100.
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    vmAgreedField = vm.agreed;
                }
                updateRegistration(0, vmAgreedField);


                if (vmAgreedField != null) {
                    vmAgreedBoolean = vmAgreedField.get();
                }
                vmAgreedGet = ViewDataBinding.safeUnbox(
                vmAgreedBoolean);
            }
            // confirmEnabled is always read in this block because it decides whether loading and
            // agreed are needed for the button at all.
            if (vm != null) {
                vmConfirmEnabledField = vm.confirmEnabled;
            }
            updateRegistration(2, vmConfirmEnabledField);


            if (vmConfirmEnabledField != null) {
                vmConfirmEnabledBoolean = vmConfirmEnabledField.get();
            }
            vmConfirmEnabledGet = ViewDataBinding.safeUnbox(
            vmConfirmEnabledBoolean);
            // Records whether loading is still needed for the button: 0x40 when confirmEnabled is
            // false, 0x80 otherwise.
            if ((dirtyFlags & 0x3dL) != 0) {
                if (vmConfirmEnabledGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // loading is read eagerly when it or the model changed, since the second radio button
            // displays it.
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    vmLoadingField = vm.loading;
                }
                updateRegistration(3, vmLoadingField);


                if (vmLoadingField != null) {
                    vmLoadingBoolean = vmLoadingField.get();
                }
                vmLoading = ViewDataBinding.safeUnbox(
                vmLoadingBoolean);
            }
            // The command only changes with the model, so it is refetched only on 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {


                if (vm != null) {
                    vmConfirmCommand = vm.confirmCommand;
                }
            }
        }
        // The loading flag is only needed for the button state when the first flag is unset.
        if ((dirtyFlags & 0x40L) != 0) {
            if (vm != null) {
                vmLoadingField = vm.loading;
            }
            updateRegistration(3, vmLoadingField);


            if (vmLoadingField != null) {
                vmLoadingBoolean = vmLoadingField.get();
            }
            vmLoading = ViewDataBinding.safeUnbox(
            vmLoadingBoolean);
        }
        boolean vmConfirmEnabledOrLoading = false;
        // Example: confirmEnabled false and loading true gives true, so 0x200 is set and the 0x100
        // read of agreed below is skipped.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (vmConfirmEnabledGet) {
                vmConfirmEnabledOrLoading = true;
            } else {
                vmConfirmEnabledOrLoading = vmLoading;
            }
            if ((dirtyFlags & 0x3dL) != 0) {
                if (vmConfirmEnabledOrLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // The agreed flag is only needed for the button state when the other two are unset.
        if ((dirtyFlags & 0x100L) != 0) {
            if (vm != null) {
                    vmAgreedField = vm.agreed;
            }
            updateRegistration(0, vmAgreedField);


            if (vmAgreedField != null) {
                    vmAgreedBoolean = vmAgreedField.get();
            }
            vmAgreedGet = ViewDataBinding.safeUnbox(
            vmAgreedBoolean);
        }
        // The result is confirmEnabled || loading || agreed. Trace with false, false, true: 0x40
        // and 0x100 are set, both later fields are read, and the button is enabled; with all three
        // false it is disabled.
        boolean confirmButtonEnabled = true;
        if ((dirtyFlags & 0x3dL) != 0) {
            if (!vmConfirmEnabledOrLoading) {
                confirmButtonEnabled = vmAgreedGet;
            }
        } else {
            // With no button input changed, this value goes unused because setEnabled is skipped.
            confirmButtonEnabled = false;
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            this.confirmButton.setEnabled(confirmButtonEnabled);
        }
        // Click binding is redone only for a new model or a full invalidation, since it depends
        // only on confirmCommand.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewClickBinder.bindClickListener(this.confirmButton, vmConfirmCommand, false);
        }
        // The first radio button mirrors confirmEnabled, so it refreshes on 0x4, the model or
        // invalidation.
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox1, vmConfirmEnabledGet);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers, so
        // each radio button writes back to the model from the first pass on.
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox1, null, checkBox1Listener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, checkBox2Listener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox3, null, checkBox3Listener);
        }
        // The second radio button mirrors loading, refreshed on 0x8, the model or invalidation.
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox2, vmLoading);
        }
        // The third radio button mirrors agreed, refreshed on 0x1, the model or invalidation.
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox3, vmAgreedGet);
        }
        // Runs on every pass, letting the included toolbar binding apply its own pending changes,
        // including toolbar-only ones.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Two-way write-back: copies the first radio button's checked state into vm.confirmEnabled and
     * does nothing if the model or the field is null. If the value differs, the field notifies
     * this binding, which sets 0x4 and rebinds.
     */
    public ActionCallback checkBox1Listener = new ActionCallback() {
        @Override
        public void onChange() {
            boolean radioBtnCancelAccountCheck1CheckedTemp = CancelAccountStep2Binding.this.checkBox1.isChecked();
            CancelAccountStep2VM androidxDatabindingViewDataBindingHasBoundViewsVm = viewModel;
            boolean AndroidxDatabindingViewDataBindingHasBoundViewsVmLocalFieldVariable = androidxDatabindingViewDataBindingHasBoundViewsVm != null;
            if (AndroidxDatabindingViewDataBindingHasBoundViewsVmLocalFieldVariable) {
                        ObservableField<Boolean> vmCheckFlag = androidxDatabindingViewDataBindingHasBoundViewsVm.confirmEnabled;
                        boolean CastVmCheckFlagObservableField = vmCheckFlag != null;
                        if (CastVmCheckFlagObservableField) {
                    vmCheckFlag.set(radioBtnCancelAccountCheck1CheckedTemp);
                }
            }
        }
    };
  
    /**
     * Same write-back for the second radio button into vm.loading, returning early on a null model
     * or field.
     */
    public ActionCallback checkBox2Listener = new ActionCallback() {
        @Override
        public void onChange() {
            boolean radioBtnCancelAccountCheck2CheckedTemp = CancelAccountStep2Binding.this.checkBox2.isChecked();
            CancelAccountStep2VM androidxDatabindingViewDataBindingHasBoundViewsVm = viewModel;
            boolean AndroidxDatabindingViewDataBindingHasBoundViewsVmLocalFieldVariable = androidxDatabindingViewDataBindingHasBoundViewsVm != null;
            if(!AndroidxDatabindingViewDataBindingHasBoundViewsVmLocalFieldVariable) {
                        return;
                }

                ObservableField<Boolean> vmLoading = androidxDatabindingViewDataBindingHasBoundViewsVm.loading;
                boolean CastVmLoadingObservableField = vmLoading != null;
                if(!CastVmLoadingObservableField) {
                        return;
                }

                vmLoading.set(radioBtnCancelAccountCheck2CheckedTemp);
            }
    };
 
    /**
     * Same write-back for the third radio button into vm.agreed.
     */
    public ActionCallback checkBox3Listener = new ActionCallback() {
        @Override
        public void onChange() {
            boolean radioBtnCancelAccountCheck3CheckedTemp = CancelAccountStep2Binding.this.checkBox3.isChecked();
            CancelAccountStep2VM androidxDatabindingViewDataBindingHasBoundViewsVm = viewModel;
            boolean AndroidxDatabindingViewDataBindingHasBoundViewsVmLocalFieldVariable = androidxDatabindingViewDataBindingHasBoundViewsVm != null;
            if(!AndroidxDatabindingViewDataBindingHasBoundViewsVmLocalFieldVariable) {
                        return;
                }

                ObservableField<Boolean> vmAgreed = androidxDatabindingViewDataBindingHasBoundViewsVm.agreed;
                boolean CastVmAgreedObservableField = vmAgreed != null;
                if(!CastVmAgreedObservableField) {
                        return;
                }

                vmAgreed.set(radioBtnCancelAccountCheck3CheckedTemp);
            }
    };


    /**
     * Slots follow sIncludes and sViewsWithIds: 0 root, 1 to 3 radio buttons, 4 confirm button, 5
     * toolbar binding, 6 radio group. The 4 passed to super is the number of observable slots (0
     * to 3) used with updateRegistration.
     */
    public CancelAccountStep2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (Button) bindings[4]
            , (TitleBar) bindings[5]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            );
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        // Registers the toolbar as a child binding so it is managed together with this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox1.setTag(null);
        this.checkBox2.setTag(null);
        this.checkBox3.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings updates every view and attaches the listeners.
        invalidateAll();
    }

}
