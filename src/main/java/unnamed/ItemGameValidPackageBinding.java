/*
 * Binds one welfare package row from a single observable field, the welfare entity (local field
 * 0), plus the vm variable on bit 0x2. executeBindings fills logo, name, contents and redeem code
 * from that entity and attaches two commands, one to the whole row and one to the action button; a
 * change to the field or a new vm reruns all of it. The validity text and the code group are
 * mapped here but not written by this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * One welfare package of a game (WelfareItemVM as vm): logo, name, contents and redeem code; the
 * row opens the package, the button subscribes or receives it. GameWelfarePackageVM's adapters
 * set the button, the validity line (tv_desc) and the code group (group2).
 */
public class ItemGameValidPackageBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.tv_item, 2);
        sViewsWithIds.put(R.id.tv_item_desc, 3);
        sViewsWithIds.put(R.id.tv_button, 4);
        sViewsWithIds.put(R.id.tv_redeem_code, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.group2, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imgLogo;
    @NonNull
    public final AppCompatTextView tvItem;
    @NonNull
    public final AppCompatTextView tvItemDesc;
    @NonNull
    public final ShapeTextView tvButton;
    @NonNull
    public final AppCompatTextView tvRedeemCode;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final Group group2;
    @Nullable
    public WelfareItemVM mVm;
    /**
     * Bit 0 is the welfare field and bit 1 the vm variable; all bits begin set so the first pass
     * always runs.
     */
    private long mDirtyFlags = -1L;

    public ItemGameValidPackageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemGameValidPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field may be registered, the welfare field at local id 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.imgLogo = (AppCompatImageView) bindings[1];
        this.tvItem = (AppCompatTextView) bindings[2];
        this.tvItemDesc = (AppCompatTextView) bindings[3];
        this.tvButton = (ShapeTextView) bindings[4];
        this.tvRedeemCode = (AppCompatTextView) bindings[5];
        this.tvDesc = (AppCompatTextView) bindings[6];
        this.group2 = (Group) bindings[7];
        // Clears tags left from the lookup on every mapped view, the Group included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the vm bit is needed, as executeBindings rebinds every view whenever any bit is
            // set.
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
            setVm((WelfareItemVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable WelfareItemVM variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored and returns
        // false.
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
            // Snapshot and reset in one locked step, so a change made during binding is recorded
            // for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        WelfareItemVM vm = mVm;
        ObservableField<GaneWelfareBean> welfareField = vm != null ? vm.welfare : null;
        // Moves the observer to the current vm's welfare field; with vm null, id 0 ends up
        // unregistered and the views below get null values.
        updateRegistration(0, welfareField);
        GaneWelfareBean welfare = welfareField != null ? welfareField.get() : null;
        ImageLoader.loadImage(this.imgLogo, welfare != null ? welfare.image : null, R.drawable.resource_default_placeholder);
        TextBindingAdapter.setText(this.tvItem, welfare != null ? welfare.name : null);
        // The contents line comes from the entity's getAwardsPackageInfo, called on each pass
        // rather than read from a stored field.
        TextBindingAdapter.setText(this.tvItemDesc, welfare != null ? welfare.getAwardsPackageInfo() : null);
        TextBindingAdapter.setText(this.tvRedeemCode, welfare != null ? welfare.redeemCode : null);
        ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClickCommand : null, false);
        // The button gets its own command, separate from the row's itemClickCommand.
        ViewClickBinder.bindClickListener(this.tvButton, vm != null ? vm.buttonCommand : null, false);
    }
}
