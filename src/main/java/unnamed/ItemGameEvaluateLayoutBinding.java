/*
 * Binds one game evaluation row to a ShareEvent model. setVm stores the model and marks it dirty,
 * and executeBindings later reads the model's entity field to fill the avatar, nickname, time and
 * like and dislike counts. The same pass shows or hides the reply line and attaches three click
 * commands. The entity field is observed in slot 0, so a new value arriving through onFieldChange
 * raises bit 0x1, while a new model raises bit 0x2. Dirty bits are swapped out under the instance
 * lock, so a change that arrives during a pass is kept for the next one.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameEvaluateBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.RatingBar;
import com.garvivan.forum.view.ShapedImageView;

/**
 * One evaluation of a game (ShareEvent as vm): author, time, like and dislike counts and their
 * commands. GameEvaluateVM's adapter fills rating, expand_text_view, tv_reply and the icons.
 */
public class ItemGameEvaluateLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each layout id to its slot in the bindings array. Slots 0, 1, 4, 8 and 11 are not
        // listed, so mapBindings finds those views by their binding tags.
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.rating, 5);
        sViewsWithIds.put(R.id.expand_text_view, 6);
        sViewsWithIds.put(R.id.tv_reply, 7);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.tv_dislike, 10);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final LinearLayoutCompat headerLayout;
    @NonNull
    public final ShapedImageView ivAvatar;
    @NonNull
    public final AppCompatTextView tvNickname;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final ExpandTextView expandTextView;
    @NonNull
    public final TextView tvReply;
    @NonNull
    public final LinearLayoutCompat actionLayout;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvDislike;
    @NonNull
    public final AppCompatImageView moreImage;
    /**
     * Read only by executeBindings; replace it through setVm so the dirty bit is raised and a
     * rebind is requested.
     */
    @Nullable
    public ShareEvent mVm;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemGameEvaluateLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemGameEvaluateLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument reserves one observable slot, the one executeBindings registers the
        // entity field in.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.headerLayout = (LinearLayoutCompat) bindings[1];
        this.ivAvatar = (ShapedImageView) bindings[2];
        this.tvNickname = (AppCompatTextView) bindings[3];
        this.timeText = (AppCompatTextView) bindings[4];
        this.rating = (RatingBar) bindings[5];
        this.expandTextView = (ExpandTextView) bindings[6];
        this.tvReply = (TextView) bindings[7];
        this.actionLayout = (LinearLayoutCompat) bindings[8];
        this.tvLike = (TextView) bindings[9];
        this.tvDislike = (TextView) bindings[10];
        this.moreImage = (AppCompatImageView) bindings[11];
        // Clears the binding tags that mapBindings used to locate the views, which leaves the tag
        // slot of every view free for other code.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because executeBindings rebinds every view for any nonzero
            // flag, so the model bit alone forces a full pass.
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
            setVm((ShareEvent) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ShareEvent variable) {
        this.mVm = variable;
        synchronized (this) {
            // Bit 0x2 stands for the model, and bit 0x1 is kept for the entity field, so the two
            // sources of change stay distinct.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks first, then schedules the pass that reads the new
        // model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports changes to its own value with field id 0, and any other id
        // returns false without marking anything. For localFieldId 0 the shift gives bit 0x1.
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
            // Takes the snapshot and clears it in one locked step. A setVm or field change landing
            // after this point raises a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        ShareEvent vm = mVm;
        ObservableField<GameEvaluateBean> beanField = vm != null ? vm.entity : null;
        // Registering the field in slot 0 is what routes a later set on the entity field to
        // onFieldChange. With a null model the field is null, any earlier registration is dropped,
        // and every view below receives its empty value.
        updateRegistration(0, beanField);
        GameEvaluateBean bean = beanField != null ? beanField.get() : null;
        // The avatar and nickname share this guard. With no bean or no user both get null, and the
        // default avatar drawable is passed as the placeholder.
        boolean hasUser = bean != null && bean.userVo != null;
        ImageLoader.loadImage(this.ivAvatar, hasUser ? bean.userVo.avatar : null, R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(this.tvNickname, hasUser ? bean.userVo.nickname : null);
        TextBindingAdapter.setText(this.timeText, bean != null ? DateFormatter.format(bean.createTime) : null);
        // The counts are boxed and may be null, in which case the text is "0" (as it is when there
        // is no bean); a count of 12 becomes "12".
        TextBindingAdapter.setText(this.tvLike, bean != null && bean.likeCount != null ? String.valueOf(bean.likeCount) : "0");
        TextBindingAdapter.setText(this.tvDislike, bean != null && bean.dislikeCount != null ? String.valueOf(bean.dislikeCount) : "0");
        // The official reply line (GameEvaluateVM writes "name：content" into it) only when there is one.
        boolean hasReply = bean != null && !(TextUtils.isEmpty(bean.replyName) && TextUtils.isEmpty(bean.replyContent));
        // hasReply is false only when both reply parts are empty or null. Name "" with content
        // "Thanks" gives VISIBLE, while both empty, or no bean at all, gives GONE.
        this.tvReply.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        // The commands are attached again on every pass, so binding a new model replaces
        // likeClick, dislikeClick and moreClick. A null model passes null for all three.
        ViewClickBinder.bindClickListener(this.tvLike, vm != null ? vm.likeClick : null, false);
        ViewClickBinder.bindClickListener(this.tvDislike, vm != null ? vm.dislikeClick : null, false);
        ViewClickBinder.bindClickListener(this.moreImage, vm != null ? vm.moreClick : null, false);
    }
}
