/*
 * Binds one award entry to a GiftItemVM. executeBindings reads the model's award field, observed
 * in slot 0, and pushes the award's image URL and info text into the two views. setVm raises bit
 * 0x2, and a replaced award value raises bit 0x1 through onFieldChange; either bit schedules a
 * full pass. Dirty bits are swapped out under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.view.ShapedImageView;

/**
 * One award of a welfare package, in the horizontal reward list (GiftItemVM as vm): its first
 * picture and the titles of its contents.
 */
public class ItemGamePackageDetailHorizontalItemBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so mapBindings finds all three views by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ShapedImageView awardImage;
    @NonNull
    public final AppCompatTextView awardText;
    @Nullable
    public GiftItemVM mVm;
    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemGamePackageDetailHorizontalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGamePackageDetailHorizontalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the award field.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.awardImage = (ShapedImageView) bindings[1];
        this.awardText = (AppCompatTextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setVm((GiftItemVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GiftItemVM variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is how ObservableField reports a new value, and for slot 0 the shift sets bit
        // 0x1. Any other id is ignored.
        if (fieldId != 0) {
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
            // Snapshot and clear under the lock, so a change made during the pass raises a bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        GiftItemVM vm = mVm;
        ObservableField<GaneWelfareBean.AwardsBean> awardField = vm != null ? vm.award : null;
        // Registers the award field in slot 0 so that a set on it re-runs this pass. A null field
        // drops the earlier registration.
        updateRegistration(0, awardField);
        GaneWelfareBean.AwardsBean award = awardField != null ? awardField.get() : null;
        // With no model or no award, both views receive null, and the placeholder drawable is
        // passed along for the image.
        ImageLoader.loadImage(this.awardImage, award != null ? award.getAwardsImageUrl() : null, R.drawable.resource_default_placeholder);
        TextBindingAdapter.setText(this.awardText, award != null ? award.getAwardsInfo() : null);
    }
}
