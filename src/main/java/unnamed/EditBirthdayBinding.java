/*
 * Binds EditBirthdayVM to the birthday-editing layout and its included toolbar. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, then pushes the picker visibility and five click commands into the
 * views, rebinding only the groups whose bits are set. The toolbar is a child binding, and
 * invalidation, lifecycle owner, pending checks and execution are each forwarded to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.contrarywind.view.WheelView;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.supertext.shape.ShapeLinearLayout;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.viewmodel.mine.EditBirthdayVM;

public class EditBirthdayBinding extends ActivityEditBirthdayBinding {

    /**
     * outside including layouts
     **/
    @Nullable
    public final static IncludedLayouts INCLUDES;
    @Nullable
    public final static SparseIntArray VIEWS;

    static {
        // Root slot 0 contains the included toolbar layout, which mapBindings places at slot 8 of
        // the 22-slot bindings array.
        INCLUDES = new IncludedLayouts(22);
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{8}, new int[]{R.layout.include_toolbar_layout});
        // Views that have an id but no binding expression, mapped to slots 9 to 21 of the bindings
        // array.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.tv_init_ok, 9);
        VIEWS.put(R.id.img_lead, 10);
        VIEWS.put(R.id.layout_toolbar, 11);
        VIEWS.put(R.id.wv_year, 12);
        VIEWS.put(R.id.wv_month, 13);
        VIEWS.put(R.id.wv_day, 14);
        VIEWS.put(R.id.tv_warn, 15);
        VIEWS.put(R.id.layout_edit, 16);
        VIEWS.put(R.id.layout_on, 17);
        VIEWS.put(R.id.txt_date, 18);
        VIEWS.put(R.id.layout_albumHead, 19);
        VIEWS.put(R.id.btn_ok, 20);
        VIEWS.put(R.id.btn_cancel, 21);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit set of pending changes, laid out as in the flag mapping below. Every read and write of
     * it in this class happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public EditBirthdayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x8 alone selects every group in executeBindings,
            // since both 0xd and 0xc include it, so any earlier pending bits are covered.
            mDirtyFlags = 8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the observable registered by updateRegistration(0, ...) in
                // executeBindings. The return value tells the caller whether a rebind is needed.
                return onChangeVmPickerVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitleBar((TitleBar) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((EditBirthdayVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeTitleBar(TitleBar TitleBar, int fieldId) {
        // Only property id 0 counts. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmPickerVisibility(ObservableInt vmPickerVisibility, int fieldId) {
        // Marks 0x1, so the next pass re-reads pickerVisibility and reapplies it. Click commands
        // are not rebound, because 0x1 & 0xc is 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setVm(@Nullable EditBirthdayVM VM) {
        this.vm = VM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the vm change to this binding's observers, then schedules executeBindings to
        // apply it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step. A change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditBirthdayVM vm = this.vm;
        ObservableInt vmPickerVisibility = null;
        int vmPickerVisibilityGet = 0;
        BindingCommand vmShowLunarCommand = null;
        BindingCommand vmShowSolarCalendarCommand = null;
        BindingCommand vmCancelEditCommand = null;
        BindingCommand vmShowLunarCalendarCommand = null;
        BindingCommand vmSelectDateCommand = null;

        // 0xd covers pickerVisibility, vm and the initial bind, so a toolbar-only change (0x2)
        // skips this block. Example: after setVm the flags are 0x4, so this block and both 0xc
        // blocks run.
        if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.pickerVisibility
                    vmPickerVisibility = vm.pickerVisibility;
                }
                // Moves the field-0 listener to the current observable, or drops it when vm or its
                // field is null, so later set() calls reach onChangeVmPickerVisibility.
                updateRegistration(0, vmPickerVisibility);


                // With no vm or no observable the value stays 0, which Android reads as
                // View.VISIBLE, so the picker views are shown.
                if (vmPickerVisibility != null) {
                    // read vm.pickerVisibility.get()
                    vmPickerVisibilityGet = vmPickerVisibility.get();
                }
        }
        // Commands are read without observation, so they are re-read only when vm is replaced or
        // on the initial bind.
        if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.confirmPickerCommand
                    vmSelectDateCommand = vm.confirmPickerCommand;
                    // read vm.cancelPickerCommand
                    vmCancelEditCommand = vm.cancelPickerCommand;
                    // read vm.showPickerCommand
                    vmShowLunarCommand = vm.showPickerCommand;
                    // read vm.hidePickerFullDateCommand
                    vmShowLunarCalendarCommand = vm.hidePickerFullDateCommand;
                    // read vm.hidePickerCommand
                    vmShowSolarCalendarCommand = vm.hidePickerCommand;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // All four views share the one visibility value.
                this.hidePickerFullDateView.setVisibility(vmPickerVisibilityGet);
                this.hidePickerView.setVisibility(vmPickerVisibilityGet);
                this.pickerContainer.setVisibility(vmPickerVisibilityGet);
                this.pickerHeaderView.setVisibility(vmPickerVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Local names differ from the fields they hold. vmShowLunarCalendarCommand carries
            // vm.hidePickerFullDateCommand, vmShowSolarCalendarCommand carries
            // vm.hidePickerCommand, vmShowLunarCommand carries vm.showPickerCommand and
            // vmSelectDateCommand carries vm.confirmPickerCommand.
            ViewClickBinder.bindClickListener(this.hidePickerFullDateView, vmShowLunarCalendarCommand, false);
            ViewClickBinder.bindClickListener(this.hidePickerView, vmShowSolarCalendarCommand, false);
            ViewClickBinder.bindClickListener(this.showPickerView, vmShowLunarCommand, false);
            ViewClickBinder.bindClickListener(this.confirmPickerView, vmSelectDateCommand, false);
            ViewClickBinder.bindClickListener(this.cancelPickerView, vmCancelEditCommand, false);
        }
        // Runs on every pass, so the toolbar binding is flushed even when only 0x2 was set.
        executeBindingsOn(titleBar);
    }

    /* flag mapping
        flag 0 (0x1L): vm.pickerVisibility
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public EditBirthdayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields, matching the two cases of onFieldChange. The
        // array indexes follow the slot layout given to mapBindings.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (ShapeRelativeLayout) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (ShapeLinearLayout) bindings[4]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[18]
                , (AppCompatTextView) bindings[5]
                , (TitleBar) bindings[8]
                , (AppCompatTextView) bindings[11]
                , (WheelView) bindings[21]
                , (WheelView) bindings[20]
                , (WheelView) bindings[19]
                , (AppCompatTextView) bindings[13]
                , (ShapeRelativeLayout) bindings[15]
                , (AppCompatTextView) bindings[2]
                , (Switch) bindings[14]
                , (AppCompatTextView) bindings[3]
                , (ShapeLinearLayout) bindings[12]
                , (View) bindings[17]
        );
        // Clears the tags the layout carried for slot mapping, now that the views are resolved.
        this.hidePickerFullDateView.setTag(null);
        this.hidePickerView.setTag(null);
        this.showPickerView.setTag(null);
        this.pickerContainer.setTag(null);
        this.pickerHeaderView.setTag(null);
        setContainedBinding(this.titleBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmPickerView.setTag(null);
        this.cancelPickerView.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit 0x8 and requests the first executeBindings, so every group is
        // applied once even before setVm.
        invalidateAll();
    }
}
