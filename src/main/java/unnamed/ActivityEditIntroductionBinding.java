/*
 * Keeps an introduction text field in two-way sync with the view model and wires the save and
 * cancel texts to its commands. View-to-model changes go through introductionTextListener.
 * Model-to-view changes come from the single observable registered in slot 0, which onFieldChange
 * turns into dirty bit 0x1. executeBindings then rebinds only the parts whose bits are set,
 * attaching the text watcher only on a full rebind.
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
import com.garvivan.forum.viewmodel.mine.EditIntroductionVM;

/**
 * Binds activity_edit_introduction to EditIntroductionVM: the text field both ways with
 * introductionText; save runs openEditorCommand (which hands the text back), cancel runs
 * saveCommand (which only closes). Dirty bits: 0x1 introductionText, 0x2 the view model, 0x4 a full
 * rebind.
 */
public class ActivityEditIntroductionBinding extends EditIntroductionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no views located by id: all seven slots come from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    /** Copies etIntroduction into the view model's introductionText. */
    public InverseBindingListener introductionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(etIntroduction);
            EditIntroductionVM vm = viewModel;
            // Typing before a view model with a non-null introductionText is set is dropped rather
            // than stored.
            if (vm != null && vm.introductionText != null) {
                // Setting the field fires its change callback, so onFieldChange marks 0x1 and the
                // next pass copies the field's value back into the edit text.
                vm.introductionText.set(text);
            }
        }
    };

    public ActivityEditIntroductionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityEditIntroductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 carries introductionText.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((View) bindings[1]).setTag(null);
        this.etIntroduction.setTag(null);
        ((View) bindings[3]).setTag(null);
        this.tvCount.setTag(null);
        this.tvSave.setTag(null);
        this.tvCancel.setTag(null);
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
            setViewModel((EditIntroductionVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable EditIntroductionVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 is accepted. A slot-0 change sets 1L << 0 = 0x1, while a
        // change with fieldId 3 returns false and leaves the flags alone.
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
        EditIntroductionVM vm = viewModel;
        // Any of the three bits re-registers slot 0 against the current model's field and copies
        // its value in; a null model unregisters the slot and sets null text.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> field = vm != null ? vm.introductionText : null;
            updateRegistration(0, field);
            TextBindingAdapter.setText(etIntroduction, field != null ? field.get() : null);
        }
        // Clicks are rebound only when the model changed (0x2) or on a full rebind (0x4); a
        // text-only change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(tvSave, vm != null ? vm.openEditorCommand : null, false);
            ViewClickBinder.bindClickListener(tvCancel, vm != null ? vm.saveCommand : null, false);
        }
        // After construction the flags are 0x4, so all three blocks run on the first pass; later
        // text or model changes never re-add the watcher.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindingAdapter.setTextWatcher(etIntroduction, null, null, null, introductionTextListener);
        }
    }
}
