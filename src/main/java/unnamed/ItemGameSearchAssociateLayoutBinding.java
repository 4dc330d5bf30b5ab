/*
 * Shows one search suggestion and follows two observable fields of the view model, the suggestion
 * and the typed keyword, registered as local fields 0 and 1. A change to either field marks its
 * bit through onFieldChange, setVm marks bit 0x4, and any set bit makes executeBindings recompute
 * the name text and reattach the row's click command.
 */
package unnamed;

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
import com.garvivan.forum.entity.game.GameSearchSuggestBean;

/**
 * One suggestion of the game search (GameSearchSuggestItemVM as vm): the game's name with the
 * typed keyword highlighted; the row searches for it.
 */
public class ItemGameSearchAssociateLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @Nullable
    public GameSearchSuggestItemVM mVm;
    /**
     * Bits 0 and 1 track the suggest and keyword fields and bit 2 (0x4) the vm variable; -1 marks
     * all of them pending.
     */
    private long mDirtyFlags = -1L;

    public ItemGameSearchAssociateLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGameSearchAssociateLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding may register, matching the ids passed
        // to updateRegistration below.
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
            // Only the vm bit is set, but executeBindings rebinds everything whenever any bit is
            // nonzero, so this is enough to refresh all views.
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
        if (BR.vm == variableId) {
            setVm((GameSearchSuggestItemVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameSearchSuggestItemVM variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (field id 0, which ObservableField.set sends) are handled;
        // other property ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: the keyword field, registered as local id 1, changes, so 1L << 1 = 0x2 is
            // ORed in and the true return schedules a rebind.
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
        GameSearchSuggestItemVM vm = mVm;
        ObservableField<GameSearchSuggestBean> suggestField = vm != null ? vm.suggest : null;
        // Registers the suggest field under local id 0 and drops any earlier registration on that
        // id, so a replaced vm stops driving this row; a null field leaves the id unregistered.
        updateRegistration(0, suggestField);
        GameSearchSuggestBean suggest = suggestField != null ? suggestField.get() : null;
        ObservableField<String> keywordField = vm != null ? vm.keyword : null;
        updateRegistration(1, keywordField);
        String keyword = keywordField != null ? keywordField.get() : null;
        // A missing suggestion or a missing name becomes an empty string, so the highlight helper
        // always gets non-null text.
        String name = suggest != null && suggest.name != null ? suggest.name : "";
        // Example: a null or empty keyword shows the name as it is; keyword "war" with name "Star
        // Wars" passes both to TextSpanHelper along with the accent colour resource.
        TextBindingAdapter.setText(this.nameText, keyword == null || keyword.isEmpty() ? name
                : TextSpanHelper.highlightText(name, keyword, ContextCompat.getColor(this.nameText.getContext(), R.color.color_12D3C3)));
        ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClick : null, false);
    }
}
