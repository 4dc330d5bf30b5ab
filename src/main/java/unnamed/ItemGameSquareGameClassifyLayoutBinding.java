/*
 * Renders one category tab from two observable fields of the view model, the category entity
 * (local field 0) and the selected flag (local field 1), plus the viewModel variable on bit 0x4.
 * Any dirty bit makes executeBindings re-read both fields, set the tab text, apply selected state,
 * typeface and colour together, and reattach the click command.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.gamecircle.CircleCategoryItemBean;

/**
 * One category tab of the circle square (CircleCategoryItemViewModel as viewModel): its name,
 * shown selected (bold, accent colour) for the current category; a click selects it.
 */
public class ItemGameSquareGameClassifyLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @Nullable
    public CircleCategoryItemViewModel mViewModel;
    /**
     * Bits 0 and 1 belong to the entity and selected fields and bit 2 to viewModel; all bits start
     * set.
     */
    private long mDirtyFlags = -1L;

    public ItemGameSquareGameClassifyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGameSquareGameClassifyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields may be registered, matching ids 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.nameText = (AppCompatTextView) bindings[1];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout names its variable viewModel, not vm, so BR.vm returns false here.
        if (BR.viewModel == variableId) {
            setViewModel((CircleCategoryItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CircleCategoryItemViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: setting selected (local id 1) ORs in 0x2, and the true return schedules a
            // rebind.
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
        if (dirtyFlags == 0) {
            return;
        }
        CircleCategoryItemViewModel vm = mViewModel;
        ObservableField<CircleCategoryItemBean> categoryField = vm != null ? vm.entity : null;
        // Re-registration moves the observers to the current view model's fields; when viewModel
        // is null both ids end up unregistered.
        updateRegistration(0, categoryField);
        CircleCategoryItemBean category = categoryField != null ? categoryField.get() : null;
        ObservableField<Boolean> selectedField = vm != null ? vm.selected : null;
        updateRegistration(1, selectedField);
        Boolean selected = selectedField != null ? selectedField.get() : null;
        // The three visual changes below all read this one primitive, so the selected state,
        // typeface and colour cannot disagree.
        boolean isSelected = NullSafeUtils.isTrue(selected);
        TextBindingAdapter.setText(this.nameText, category != null ? category.name : null);
        this.nameText.setSelected(isSelected);
        // A null typeface keeps the default font family and only switches the style.
        this.nameText.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        // Selected uses the accent colour resource; unselected uses the platform darker_gray
        // colour.
        this.nameText.setTextColor(isSelected ? ContextCompat.getColor(this.nameText.getContext(), R.color.color_12D3C3)
                : ContextCompat.getColor(this.nameText.getContext(), android.R.color.darker_gray));
        ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClick : null, false);
    }
}
