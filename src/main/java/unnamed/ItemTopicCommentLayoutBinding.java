/*
 * Turns the observable state of one TopicCommentVM into the views of a comment row and sends the
 * row's clicks back to the vm's commands. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes the bits under the lock and
 * refreshes only the view groups whose bits are set. Whenever its group runs, each observable the
 * row reads is re-registered at its own local slot, so replacing the vm or one of its fields moves
 * the listener to the new object. Layout managers are set only on a full refresh, while adapters,
 * texts and listeners follow the vm.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.view.ShapedImageView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds a TopicCommentVM to one comment row of the topic detail: author, floor and time, like
 * count, content, images and the replies under it. Bits 0x1 bean, 0x2 replyVisibility, 0x4
 * imageItems, 0x8 replyItems (local fields 0 to 3), 0x10 the vm, 0x20 a full refresh.
 */
public class ItemTopicCommentLayoutBinding extends ViewDataBinding {
    /**
     * Both statics are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings finds the eight views by their binding tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ShapedImageView avatarImage;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatTextView floorText;
    @NonNull
    public final AppCompatTextView likeText;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final RecyclerView imagesRecycler;
    @NonNull
    public final RecyclerView replyRecycler;
    @Nullable
    public TopicCommentVM mVm;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x20 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicCommentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 8 views in tag order, which the other constructor reads
        // by index 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemTopicCommentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class to keep four local observer slots, the ones numbered 0 to 3
        // in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.nicknameText = (AppCompatTextView) bindings[2];
        this.floorText = (AppCompatTextView) bindings[3];
        this.likeText = (AppCompatTextView) bindings[4];
        this.contentText = (AppCompatTextView) bindings[5];
        this.imagesRecycler = (RecyclerView) bindings[6];
        this.replyRecycler = (RecyclerView) bindings[7];
        // Clears the tags mapBindings used to find the views, then tags the root with this binding
        // so it can be looked up from the view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Schedules the first pass as a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in: 0x20 alone is enough because every
            // group in executeBindings includes it in its mask (0x31, 0x32, 0x20, 0x34, 0x38,
            // 0x30).
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or field change until executeBindings takes and clears
            // the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted; any other id returns false and leaves mVm unchanged.
        if (4 != variableId) {
            return false;
        }
        setVm((TopicCommentVM) variable);
        return true;
    }

    public void setVm(@Nullable TopicCommentVM vm) {
        // Only the dirty bit is guarded by the lock, not the field write. Bit 0x10 is in every
        // group mask except the layout-manager one, so a new vm redraws all bound views and
        // re-points all four observers.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only change id 0 from slots 0 to 3. For example, slot 2 (imageItems) sets 1L <<
        // 2 = 0x4, which the 0x34 check in executeBindings picks up. Returning true makes the base
        // class request the rebind.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives during the pass sets
        // fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicCommentVM vm = mVm;
        // Runs for the bean (0x1), the vm (0x10) or a full refresh (0x20). With no vm or no bean,
        // every view below gets null; a bean without userVo blanks only the avatar and the name.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<TopicCommentItemBean> beanField = vm != null ? vm.bean : null;
            updateRegistration(0, beanField);
            TopicCommentItemBean bean = beanField != null ? beanField.get() : null;
            boolean hasUser = bean != null && bean.userVo != null;
            ImageLoader.loadImage(this.avatarImage, hasUser ? bean.userVo.avatar : null, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.nicknameText, hasUser ? bean.userVo.nickname : null);
            // Fills comment_floor_format with the floor and the formatted createTime; a null bean
            // clears the text instead of formatting it.
            TextBindingAdapter.setText(this.floorText, bean == null ? null
                    : this.floorText.getResources().getString(R.string.comment_floor_format, bean.floor,
                    DateFormatter.format(bean.createTime)));
            TextBindingAdapter.setText(this.contentText, bean != null ? bean.content : null);
            TextBindingAdapter.setText(this.likeText, bean != null ? String.valueOf(bean.likeCount) : null);
            // The icon switches on likedFlag through NullSafeUtils.isTrue and falls back to the
            // unliked drawable when there is no bean.
            boolean liked = bean != null && NullSafeUtils.isTrue(bean.likedFlag);
            this.likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    liked ? R.drawable.ic_comment_liked : R.drawable.ic_comment_like, 0, 0, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableInt replyVisibility = vm != null ? vm.replyVisibility : null;
            updateRegistration(1, replyVisibility);
            // Without a vm, the reply list is hidden with GONE rather than left at its last
            // visibility.
            this.replyRecycler.setVisibility(replyVisibility != null ? replyVisibility.get() : View.GONE);
        }
        // Layout managers read nothing from the vm, so they are set only on a full refresh: a
        // 3-column grid for images and a linear list for replies.
        if ((dirtyFlags & 0x20L) != 0) {
            ImageViewBinder.setLayoutManager(this.imagesRecycler, LayoutManagerFactory.grid(3));
            ImageViewBinder.setLayoutManager(this.replyRecycler, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableList imageItems = vm != null ? vm.imageItems : null;
            updateRegistration(2, imageItems);
            // Runs again when the vm or the image list changes (0x4). The item binding, the list
            // and the adapter are all taken from the same vm, so they stay matched.
            BindingRecyclerViewAdapters.setAdapter(this.imagesRecycler, vm != null ? vm.imageItemBinding : null,
                    imageItems, vm != null ? vm.imageAdapter : null, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableList replyItems = vm != null ? vm.replyItems : null;
            updateRegistration(3, replyItems);
            BindingRecyclerViewAdapters.setAdapter(this.replyRecycler, vm != null ? vm.replyItemBinding : null,
                    replyItems, vm != null ? vm.replyAdapter : null, null, null, null);
        }
        // Listeners depend only on the vm, so a bean change alone leaves them in place.
        if ((dirtyFlags & 0x30L) != 0) {
            // TopicCommentVM documents its commands: onLikeCommand opens the author, onDeleteCommand
            // toggles the like, onReplyTextCommand opens the replies, onCreateCommand the actions.
            ViewClickBinder.bindClickListener(this.avatarImage, vm != null ? vm.onLikeCommand : null, false);
            ViewClickBinder.bindClickListener(this.nicknameText, vm != null ? vm.onLikeCommand : null, false);
            ViewClickBinder.bindClickListener(this.likeText, vm != null ? vm.onDeleteCommand : null, false);
            ViewClickBinder.bindClickListener(this.contentText, vm != null ? vm.onReplyTextCommand : null, false);
            ViewClickBinder.bindLongClickListener(this.rootLayout, vm != null ? vm.onCreateCommand : null);
        }
    }
}
