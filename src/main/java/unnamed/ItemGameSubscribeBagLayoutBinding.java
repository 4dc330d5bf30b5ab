/*
 * Shows one gift of a subscription bag from a single observable field, the award detail,
 * registered as local field 0, with the vm variable on bit 0x2. A change to that field or to vm
 * makes executeBindings reload the image and title; the row gets no click binding.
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
 * One gift of a game's subscription bag on the game detail (GameWelfareItem as vm): picture and
 * title.
 */
public class ItemGameSubscribeBagLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ShapedImageView giftImage;
    @NonNull
    public final AppCompatTextView giftTitle;
    @Nullable
    public GameWelfareItem mVm;
    /**
     * Bit 0 is the awardDetail field and bit 1 (0x2) the vm variable; -1 leaves every bit pending
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameSubscribeBagLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root, the image and the title, all found without an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameSubscribeBagLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field may be registered, matching updateRegistration(0, ...) below.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.giftImage = (ShapedImageView) bindings[1];
        this.giftTitle = (AppCompatTextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the vm bit; that is enough because executeBindings does not test
            // individual bits.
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
            setVm((GameWelfareItem) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameWelfareItem variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field notifications (id 0) mark a bit; for the single field here that is 1L
        // << 0 = 0x1.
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
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        GameWelfareItem vm = mVm;
        ObservableField<GaneWelfareBean.AwardDetailListBean> detailField = vm != null ? vm.awardDetail : null;
        // Registering the field makes later set calls on it rebind the row; when vm is null the
        // field is null and id 0 is unregistered.
        updateRegistration(0, detailField);
        GaneWelfareBean.AwardDetailListBean detail = detailField != null ? detailField.get() : null;
        // Without a detail the image gets a null path, with the default placeholder drawable
        // passed alongside.
        ImageLoader.loadImage(this.giftImage, detail != null ? detail.image : null, R.drawable.resource_default_placeholder);
        TextBindingAdapter.setText(this.giftTitle, detail != null ? detail.title : null);
    }
}
