/*
 * Binds one top-player cell from a CirclePlayerItemViewModel. It watches the model's player field
 * and, on each rebind, loads the player's avatar with a default-avatar placeholder and sets the
 * nickname. A new model, or a whole-value change of the field, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then clears the flags and redraws both views. The avatar
 * view is located by the id iv_avatar and exposed as ivAvatar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.gamecircle.CircleTopPlayerItemBean;
import com.garvivan.forum.view.ShapedImageView;

/**
 * One of the top players of a circle (CirclePlayerItemViewModel as vm): avatar and nickname.
 * GameCircleDetailVM's adapter casts the root to RelativeLayout and reads iv_avatar.
 */
public class ItemGameCircleManagerLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers iv_avatar at slot 1, so mapBindings finds it by id and the constructor can
        // cast it to ShapedImageView.
        sViewsWithIds.put(R.id.iv_avatar, 1);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ShapedImageView ivAvatar;
    @NonNull
    public final AppCompatTextView nicknameText;
    @Nullable
    public CirclePlayerItemViewModel mVm;
    /**
     * Bit 0x1 marks a change of the player field and 0x2 a new vm; -1 keeps the binding pending
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameCircleManagerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameCircleManagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which executeBindings uses for vm.player.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.ivAvatar = (ShapedImageView) bindings[1];
        this.nicknameText = (AppCompatTextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the vm bit; any nonzero flag value redraws both views.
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
            setVm((CirclePlayerItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable CirclePlayerItemViewModel variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (id 0) of the player field counts; it sets bit 0x1 through 1L
        // << 0.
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
        CirclePlayerItemViewModel vm = mVm;
        ObservableField<CircleTopPlayerItemBean> playerField = vm != null ? vm.player : null;
        // Registering again on each pass follows a new model or field and unregisters when the
        // model is null.
        updateRegistration(0, playerField);
        CircleTopPlayerItemBean player = playerField != null ? playerField.get() : null;
        // With no model, no field or no bean, a null source is passed together with the default
        // avatar.
        ImageLoader.loadImage(this.ivAvatar, player != null ? player.avatar : null, R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(this.nicknameText, player != null ? player.nickname : null);
    }
}
