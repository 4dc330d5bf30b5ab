/*
 * Keeps one user row of the search results in step with its DialogEvent. setVm, a change of the
 * watched data field, or invalidateAll each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, then updates only the views the set bits
 * affect. Because the data field is watched through slot 0, a new user value redraws the avatar
 * and texts without touching the click listeners.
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
import com.garvivan.forum.entity.game.GameSearchUserBean;

/**
 * Binds a DialogEvent (BR.vm), a found user, to one row: avatar, nickname, follower count and the
 * follow button.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemSearchGameUserBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView followerText;
    @NonNull
    public final TextView followButton;
    @Nullable
    public DialogEvent mVm;
    /**
     * Starting at -1 marks everything dirty until the constructor's invalidateAll narrows it to
     * 0x4. It is read and written only under the binding's lock.
     */
    public long mDirtyFlags = -1L;

    public ItemSearchGameUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, at indices 0 to 4 in the order the other constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemSearchGameUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.avatarImage = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.followerText = (TextView) bindings[3];
        this.followButton = (TextView) bindings[4];
        // Clears the layout tags that mapBindings used to locate the views. setRootTag then lets
        // the root view lead back to this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough for a full pass, because both masks in executeBindings contain
            // it.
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
            setVm((DialogEvent) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable DialogEvent vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of slot 0 is tracked, which is the data field registered in
        // executeBindings; a change there sets bit 0x1.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under one lock, so a change that arrives during
            // binding sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogEvent vm = mVm;
        if ((dirtyFlags & 0x7L) != 0) {
            // Registering again on every pass moves the watch onto the current item's field, or
            // onto nothing when vm is null.
            ObservableField<GameSearchUserBean.PreciseUser> field0 = vm != null ? vm.data : null;
            updateRegistration(0, field0);
            GameSearchUserBean.PreciseUser v = field0 != null ? field0.get() : null;
            boolean hasUser = v != null && v.user != null;
            ImageLoader.loadImage(this.avatarImage, hasUser ? v.user.avatar : null, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.nicknameText, hasUser ? v.user.nickname : null);
            TextBindingAdapter.setText(this.followerText, v != null ? String.valueOf(v.followerCount) : null);
        }
        // 0x6 leaves out the field bit. A data change alone gives 0x1 & 0x6 = 0 and keeps the
        // listeners, while setVm (0x2) rebinds both blocks.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClick : null, false);
            ViewClickBinder.bindClickListener(this.followButton, vm != null ? vm.followClick : null, false);
        }
    }
}
