/*
 * Binds one tier of a subscription package to a GiftItemVM, filling the condition line, the award
 * image and the award text from the model's award field. The award field is observed in slot 0, so
 * replacing its value raises bit 0x1 through onFieldChange, while setVm raises bit 0x2. Any
 * nonzero bits make executeBindings refill all three views together. The rail views and the
 * condition and notice containers are exposed as public fields, and this pass does not touch them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.view.ShapedImageView;

/**
 * One tier of a subscription welfare package (GiftItemVM as vm): the subscriptions it needs and
 * its awards. GameWelfarePackageDetailVM's awardAdapter colours the rail (v1, img_type, v2) and
 * hides cl_condition and tv_notice for ordinary packages.
 */
public class ItemGamePackageDetailItemBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids for slots 2, 3, 4, 6 and 8. Slots 0, 1, 5, 7, 9, 10 and 11 are found by their
        // binding tags.
        sViewsWithIds.put(R.id.v1, 2);
        sViewsWithIds.put(R.id.img_type, 3);
        sViewsWithIds.put(R.id.v2, 4);
        sViewsWithIds.put(R.id.cl_condition, 6);
        sViewsWithIds.put(R.id.tv_notice, 8);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final LinearLayoutCompat railLayout;
    @NonNull
    public final View v1;
    @NonNull
    public final ShapedImageView imgType;
    @NonNull
    public final View v2;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final ConstraintLayout clCondition;
    @NonNull
    public final AppCompatTextView conditionText;
    @NonNull
    public final AppCompatTextView tvNotice;
    @NonNull
    public final LinearLayoutCompat awardLayout;
    @NonNull
    public final ShapedImageView awardImage;
    @NonNull
    public final AppCompatTextView awardText;
    @Nullable
    public GiftItemVM mVm;
    /**
     * Every bit is set at first, and invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemGamePackageDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemGamePackageDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which the award field occupies once executeBindings registers it.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.railLayout = (LinearLayoutCompat) bindings[1];
        this.v1 = (View) bindings[2];
        this.imgType = (ShapedImageView) bindings[3];
        this.v2 = (View) bindings[4];
        this.contentLayout = (LinearLayoutCompat) bindings[5];
        this.clCondition = (ConstraintLayout) bindings[6];
        this.conditionText = (AppCompatTextView) bindings[7];
        this.tvNotice = (AppCompatTextView) bindings[8];
        this.awardLayout = (LinearLayoutCompat) bindings[9];
        this.awardImage = (ShapedImageView) bindings[10];
        this.awardText = (AppCompatTextView) bindings[11];
        // Clears the binding tags after lookup, so the tag slots on all twelve views are free.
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
        // Only field id 0, the id ObservableField uses for its own changes, marks 1L <<
        // localFieldId. That is 0x1 for the award field.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during the pass raises a bit
            // again.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        GiftItemVM vm = mVm;
        ObservableField<GaneWelfareBean.AwardsBean> awardField = vm != null ? vm.award : null;
        // Slot 0 registration ties later changes of the award field to onFieldChange, and a null
        // field unregisters.
        updateRegistration(0, awardField);
        GaneWelfareBean.AwardsBean award = awardField != null ? awardField.get() : null;
        // The award's required number is inserted into game_subscribe_user_num, read from the
        // view's own resources; for example, 500 becomes the argument of that format string. With
        // no award the text is null, and getResources is never reached.
        TextBindingAdapter.setText(this.conditionText, award == null ? null
                : this.conditionText.getResources().getString(R.string.game_subscribe_user_num, award.getRequireNum()));
        // Binds the image and text the same way as the horizontal award row, passing the
        // placeholder drawable for the image.
        ImageLoader.loadImage(this.awardImage, award != null ? award.getAwardsImageUrl() : null, R.drawable.resource_default_placeholder);
        TextBindingAdapter.setText(this.awardText, award != null ? award.getAwardsInfo() : null);
    }
}
