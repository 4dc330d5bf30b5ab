/*
 * Keeps the reply row in step with its model by dirty bits. Setting the model, a change in one of
 * its two watched fields, or invalidateAll sets a bit under the object's lock and asks for a
 * rebind. executeBindings then takes and clears the bits in one step and runs only the blocks
 * whose masks they hit: the reply data, the more button's visibility, or the click commands. A
 * null model is allowed; the views then get null, the default avatar or GONE.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;

/**
 * Binds a TopicReplyItemViewModel (BR.vm) to one reply row: author, time, likes and the more
 * button, which shows only when the model makes it visible. The reply text is written by the
 * list adapters (TopicReplyVM, TopicConversationVM), each into its own text view.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemInCommentReplyLayoutBinding extends ViewDataBinding {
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
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final ImageView moreImage;
    @Nullable
    public TopicReplyItemViewModel mVm;
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces it with the
     * full-refresh bit 0x8 alone.
     */
    public long mDirtyFlags = -1L;

    public ItemInCommentReplyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the seven views into slots, passing no include or id table, and the
        // other constructor casts them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemInCommentReplyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for replyComment and 1 for visibility, the
        // ids later passed to updateRegistration.
        super(bindingComponent, root, 2);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.avatarImage = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[4];
        this.likeText = (TextView) bindings[5];
        this.moreImage = (ImageView) bindings[6];
        // Once the views are held in fields, their binding tags are cleared. The loop casts each
        // slot, so each one must hold a View.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // setRootTag links the root view back to this binding so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set; each mask in executeBindings (0xd, 0xe, 0xc)
            // includes 0x8, so all three blocks run on the next pass.
            mDirtyFlags = 0x8L;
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
        // Only the vm variable is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.vm == variableId) {
            setVm((TopicReplyItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicReplyItemViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x4 is in all three masks, so a new model rebinds reply data, visibility and
            // clicks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notices (field id 0) for slots 0 and 1 are accepted; anything
        // else returns false and leaves the flags alone. For example, a visibility change arrives
        // as slot 1 and sets 1L << 1 = 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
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
        // The flags are read and zeroed under the lock, so a change landing mid-bind sets fresh
        // bits and is handled on the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicReplyItemViewModel vm = mVm;
        // 0xd is replyComment's 0x1 plus the model's 0x4 and refresh 0x8. A visibility-only change
        // skips this block: 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<TopicCommentRepliesBean> field0 = vm != null ? vm.replyComment : null;
            // updateRegistration moves the slot-0 listener to the current model's field, or drops
            // it when there is no model.
            updateRegistration(0, field0);
            TopicCommentRepliesBean v = field0 != null ? field0.get() : null;
            // hasUser guards both the avatar and the nickname, so a reply without a user shows the
            // default avatar and no name.
            boolean hasUser = v != null && v.user != null;
            ImageLoader.loadImage(this.avatarImage, hasUser ? v.user.avatar : null, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.nicknameText, hasUser ? v.user.nickname : null);
            TextBindingAdapter.setText(this.timeText, v != null ? DateFormatter.format(v.createTime) : null);
            TextBindingAdapter.setText(this.likeText, v != null ? String.valueOf(v.likeCount) : null);
            // The like text is marked selected only when there is a reply and NullSafeUtils.isTrue
            // accepts its likedFlag.
            this.likeText.setSelected(v != null && NullSafeUtils.isTrue(v.likedFlag));
        }
        // 0xe is visibility's 0x2 plus the model and refresh bits. A reply-only change skips this
        // block: 0x1 & 0xe = 0.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt field1 = vm != null ? vm.visibility : null;
            updateRegistration(1, field1);
            Integer v = field1 != null ? field1.get() : null;
            // With no model or field the button falls back to GONE; otherwise the int goes
            // straight to setVisibility.
            this.moreImage.setVisibility(v != null ? v : View.GONE);
        }
        // Commands depend only on the model object itself, so only a new model or a full refresh
        // (0xc) rebinds them, not a field change.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewClickBinder.bindClickListener(this.avatarImage, vm != null ? vm.profileCommand : null, false);
            ViewClickBinder.bindClickListener(this.nicknameText, vm != null ? vm.profileCommand : null, false);
            ViewClickBinder.bindClickListener(this.contentText, vm != null ? vm.replyCommand : null, false);
            ViewClickBinder.bindClickListener(this.likeText, vm != null ? vm.likeCommand : null, false);
            ViewClickBinder.bindClickListener(this.moreImage, vm != null ? vm.moreCommand : null, false);
        }
    }
}
