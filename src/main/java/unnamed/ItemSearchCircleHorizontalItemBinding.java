/*
 * Binds one related-circle tile. setViewModel stores the vm and sets bit 0x2. A change of the
 * observed circle field sets 0x1, and invalidateAll sets 0x4. executeBindings re-registers
 * vm.circle in slot 0 and reloads the logo and name whenever any bit is set. The click listener is
 * rebound only on 0x2 or 0x4, because the command belongs to the vm, not to the circle record.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.SearchGameAll;

/**
 * Binds a CircleItemVM (BR.viewModel) to one related circle of the search results: logo and name.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemSearchCircleHorizontalItemBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameText;
    @Nullable
    public CircleItemVM mViewModel;
    /**
     * -1 marks every part pending until the first pass; the constructor's invalidateAll then sets
     * it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemSearchCircleHorizontalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSearchCircleHorizontalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the vm's circle field.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.logoImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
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
        if (BR.viewModel == variableId) {
            setViewModel((CircleItemVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CircleItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only slot 0 with fieldId 0, which reports a change of the whole field rather
        // than one property. Anything else returns false and schedules nothing.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 0) {
            return false;
        }
        synchronized (this) {
            // With slot 0 as the only accepted slot, this always sets bit 0x1.
            mDirtyFlags |= 1L << localFieldId;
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
        CircleItemVM viewModel = mViewModel;
        // 0x7 covers all three bits. For example, a circle change alone gives 0x1: it passes this
        // test but fails the 0x6 test below, so the click listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<SearchGameAll.RelatedCircles.Records> field0 = viewModel != null ? viewModel.circle : null;
            // Re-registering on each pass moves the listener to the current vm's field. A null vm
            // registers null, which drops the old field.
            updateRegistration(0, field0);
            SearchGameAll.RelatedCircles.Records v = field0 != null ? field0.get() : null;
            // A null record or logo still loads the circle placeholder.
            ImageLoader.loadImage(this.logoImage, v != null ? v.logo : null, R.drawable.ic_placeholder_circle_logo);
            TextBindingAdapter.setText(this.nameText, v != null ? v.name : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null vm binds a null command, so a tile without a model keeps no click action from
            // before.
            ViewClickBinder.bindClickListener(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
