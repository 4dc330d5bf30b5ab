/*
 * Builds the edit-profile binding from the 17 views that mapBindings collects, then attaches the
 * view model's edit commands to the seven tappable rows on each rebind. A dirty-flag word records
 * what changed: setVm and invalidateAll set bits and request a rebind, and executeBindings takes
 * the bits and clears them under the lock before binding. The included toolbar is a contained
 * binding, so invalidation, the pending check and execution are all passed on to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.mine.EditPersonalInformationVM;

/**
 * Binds activity_mine_edit_infor: each row opens its editor through the view model's command; the
 * activity fills the texts and images itself once the profile has loaded.
 */
public class EditPersonalInformationBindingImpl extends EditPersonalInformationBinding {
    /**
     * 17 slots: slot 0 is the root, slot 1 holds the included toolbar binding, and slots 2 to 16
     * are the rows and their values.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Declares that the root (slot 0) includes include_toolbar_layout into slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{R.layout.include_toolbar_layout});
    }

    @Nullable
    private EditPersonalInformationVM mVm;
    /** 0x1: a new view model, 0x2: the first bind. */
    private long mDirtyFlags = -1L;

    public EditPersonalInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private EditPersonalInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, slot 1 through slot 16.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (View) bindings[2], (ImageView) bindings[3],
                (View) bindings[4], (ImageView) bindings[5], (View) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (View) bindings[9], (TextView) bindings[10], (View) bindings[11],
                (TextView) bindings[12], (View) bindings[13], (TextView) bindings[14], (View) bindings[15],
                (TextView) bindings[16]);
        setContainedBinding(titleBar);
        for (int i = 0; i < bindings.length; i++) {
            // Slot 1 holds the toolbar binding, not a View, so casting it would fail; every other
            // slot's tag is cleared.
            if (i != 1) {
                ((View) bindings[i]).setTag(null);
            }
        }
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        // Sets the first-bind flag, so the first executeBindings binds all seven rows even while
        // the view model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1, but executeBindings checks 0x1 and 0x2
            // together, so no work is lost.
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
        // Pending if this binding has flags set or if the toolbar still has bindings to run.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable belongs to this layout; any other id returns false.
        if (BR.vm == variableId) {
            setVm((EditPersonalInformationVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable EditPersonalInformationVM vm) {
        mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setVm arriving during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditPersonalInformationVM vm = mVm;
        // Either bit rebinds all seven rows; with no view model, each row is given a null command.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClickBinder.bindClickListener(backgroundRow, vm != null ? vm.editBackgroundCommand : null, false);
            ViewClickBinder.bindClickListener(avatarRow, vm != null ? vm.editAvatarCommand : null, false);
            ViewClickBinder.bindClickListener(nicknameRow, vm != null ? vm.editNicknameCommand : null, false);
            ViewClickBinder.bindClickListener(sexRow, vm != null ? vm.editGenderCommand : null, false);
            ViewClickBinder.bindClickListener(birthdayRow, vm != null ? vm.editBirthdayCommand : null, false);
            ViewClickBinder.bindClickListener(areaRow, vm != null ? vm.editAreaCommand : null, false);
            ViewClickBinder.bindClickListener(introductionRow, vm != null ? vm.editIntroductionCommand : null, false);
        }
        // The toolbar's pending bindings run after the rows.
        executeBindingsOn(titleBar);
    }
}
