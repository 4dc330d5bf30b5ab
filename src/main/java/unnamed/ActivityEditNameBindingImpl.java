/*
 * Two-way binds the name field to the view model and wires three buttons to its commands. Typed
 * text flows out through nameInputListener into nameInput. Model changes come back through the
 * observable registered in slot 0, which onFieldChange marks dirty. executeBindings snapshots the
 * flags, then updates the text, the clicks and the watcher according to which bits are set.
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
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.mine.EditNameVM;

/**
 * Binds activity_edit_name to EditNameVM: the name field both ways with nameInput, the clear button
 * (clearCommand), save (openNameEditorCommand, which hands the name back) and cancel (saveCommand,
 * which only closes). Dirty bits: 0x1 nameInput, 0x2 the view model, 0x4 a full rebind.
 */
public class ActivityEditNameBindingImpl extends ActivityEditNameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View cancelButton;
    @NonNull
    public final View saveButton;
    @NonNull
    public final View clearButton;

    /** Copies etName into the view model's nameInput. */
    public InverseBindingListener nameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(etName);
            EditNameVM vm = mVm;
            // Skips the write until a view model with a non-null nameInput is present, so early
            // typing stays only in the view.
            if (vm != null && vm.nameInput != null) {
                vm.nameInput.set(text);
            }
        }
    };

    public ActivityEditNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 rootLayout, 1 etName, 2 tvCount, 3 tvHint, 4 cancelButton, 5 saveButton,
        // 6 clearButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityEditNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.cancelButton = (View) bindings[4];
        this.saveButton = (View) bindings[5];
        this.clearButton = (View) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etName.setTag(null);
        // tvCount and tvHint only get their tags cleared here; executeBindings never writes to
        // them.
        this.tvCount.setTag(null);
        this.tvHint.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((EditNameVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable EditNameVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts slot 0 with field id 0 only, and that change sets bit 0x1; any other id returns
        // false.
        if (localFieldId < 0 || localFieldId >= 1 || fieldId != 0) {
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
        // Reading mVm once keeps all three blocks working on the same model even if setVm runs
        // during the pass.
        EditNameVM vm = mVm;
        // Example: setVm(newVm) leaves flags 0x2, so this block re-registers slot 0 to
        // newVm.nameInput and shows its value. The click block runs too, but the 0x4 watcher block
        // does not.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> field = vm != null ? vm.nameInput : null;
            updateRegistration(0, field);
            TextBindingAdapter.setText(etName, field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model binds all three buttons to a null command.
            ViewClickBinder.bindClickListener(cancelButton, vm != null ? vm.saveCommand : null, false);
            ViewClickBinder.bindClickListener(saveButton, vm != null ? vm.openNameEditorCommand : null, false);
            ViewClickBinder.bindClickListener(clearButton, vm != null ? vm.clearCommand : null, false);
        }
        // Only a full rebind (0x4), as set by invalidateAll, attaches nameInputListener.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindingAdapter.setTextWatcher(etName, null, null, null, nameInputListener);
        }
    }
}
