/*
 * Binds a GameVersionItemViewModel to a row of three text views showing the version's description,
 * the name and the date. Changes are tracked as bits in dirtyFlags: setViewModel, invalidateAll
 * and the three observable-field callbacks set bits and request a rebind. executeBindings later
 * takes and clears the bits, re-reads only the affected observables and re-registers listeners on
 * them. Each text view is updated only when its own field, the view model or the invalidate-all
 * bit is dirty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.game.GameVersionBean;
import androidx.databinding.ObservableField;

public class GameVersionItemBinding extends ItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    public GameVersionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for 4 bound views. Index 0 is the root layout, and indices 1
        // to 3 are the text views that the next constructor passes to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GameVersionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can listen to, matching local ids 0 to
        // 2 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The view tags that mapBindings read to find these views are cleared now that the views
        // are held in fields.
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets all three texts; with no view
        // model yet, each is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already selects every branch in
            // executeBindings: each mask, 0x19, 0x1a and 0x1c, includes 0x10.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field ids: 0 = vm.version, 1 = vm.date, 2 = vm.name
        switch (localFieldId) {
            case 0:
                return onChangeVmVersion((ObservableField<GameVersionBean>) object, fieldId);
            case 1:
                return onChangeVmDate((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVmName((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other variable id returns false, telling the caller this
        // binding has no such variable.
        if (BR.vm == variableId) {
            setViewModel((GameVersionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeVmVersion(ObservableField<GameVersionBean> VmVersion, int fieldId) {
        // ObservableField reports a change of its value with field id 0, so only that id sets the
        // bit. Any other id returns false and requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmDate(ObservableField<String> VmDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable GameVersionItemViewModel viewModel) {
        // The model is stored before bit 3 is set and a rebind requested. The next executeBindings
        // then reads from the new model and moves all three listeners to its observables.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vmVersionLogVersion = null;
        ObservableField<String> vmDateGet = null;
        ObservableField<String> vmNameGet = null;
        ObservableField<GameVersionBean> vmVersionGet = null;
        GameVersionItemViewModel vmGet = viewModel;
        GameVersionBean vmVersionLog = null;
        String vmDateGetLog = null;
        String vmNameGetLog = null;

        // 0x1f covers every bit, so with nothing dirty nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is version (0x1) plus view model (0x8) plus all (0x10). For example, a
            // date-only change sets 0x2, which matches only 0x1a, so only the date is re-read and
            // only dateText is set.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read vm.version
                    vmVersionGet = vmGet != null ? vmGet.version : null;

                // updateRegistration moves the local-id-0 listener to the current version field,
                // or drops it when there is none, so a replaced model's old field no longer
                // triggers rebinds.
                updateRegistration(0, vmVersionGet);


                // A null field or a null bean leaves the description null.
                if (vmVersionGet != null) {
                    // read vm.version.get()
                    vmVersionLog = vmVersionGet.get();

                    // read vm.version.get().description
                    vmVersionLogVersion = vmVersionLog != null ? vmVersionLog.description : null;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read vm.date
                    vmDateGet = vmGet != null ? vmGet.date : null;

                updateRegistration(1, vmDateGet);


                if (vmDateGet != null) {
                    // read vm.date.get()
                    vmDateGetLog = vmDateGet.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read vm.name
                    vmNameGet = vmGet != null ? vmGet.name : null;

                updateRegistration(2, vmNameGet);


                if (vmNameGet != null) {
                    // read vm.name.get()
                    vmNameGetLog = vmNameGet.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // descriptionText shows the current GameVersionBean's description, or null when the
            // model, field or bean is missing.
            TextBindingAdapter.setText(this.descriptionText, vmVersionLogVersion);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextBindingAdapter.setText(this.nameText, vmNameGetLog);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapter.setText(this.dateText, vmDateGetLog);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
