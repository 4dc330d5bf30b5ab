/*
 * Fills the 21 slots of the topic video layout by tag, passes 13 views to the base class and keeps
 * 7 more as its own fields. Each observable's registration slot index doubles as its dirty bit, so
 * onFieldChange only shifts 1 by the slot. setViewModel adds 0x10 and invalidateAll sets 0x20.
 * Each block in executeBindings tests its own bit together with 0x30, so a new model or a full
 * rebind refreshes every block, while one observable change rewrites only its own views. Click
 * commands are rebound only for 0x10 or 0x20.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicItemUserBean;
import com.garvivan.forum.viewmodel.topic.TopicVideoVM;

/**
 * Binds activity_topic_video to TopicVideoVM: the author's avatar and name from topicDetail (both open
 * the personal page), the follow button (followCommand, shown by followVisible), like, collect and the
 * two shares (chat: shareCommand, moments: shareVideoCommand), back (refreshCommand closes). The
 * overlay panel shows by replyCount (hidden while the player controls show) and the info block by
 * supportCount (the overlay toggle), both visibilities. Counts, content, the comment entries and the
 * sheet are driven by TopicVideoActivity. Dirty bits: 0x1 topicDetail, 0x2 followVisible, 0x4
 * replyCount, 0x8 supportCount, 0x10 the view model, 0x20 a full rebind.
 */
public class ActivityTopicVideoBindingImpl extends ActivityTopicVideoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both are null, so there are no includes and no id map, and mapBindings finds all 21
        // slots from the tags the layout carries.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView shareVideoButton;
    @NonNull
    public final View panelLayout;
    @NonNull
    public final View infoLayout;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView shareButton;

    public ActivityTopicVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityTopicVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: topicDetail, followVisible, replyCount and supportCount, in
        // registration order.
        super(bindingComponent, root, 4
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.garvivan.forum.view.TopicViedoExpandSpanTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
                , (NoScrollViewPager) bindings[13]);
        // Slots 14 to 20 are bound only by this class and are not part of the base class's fields.
        this.backButton = (android.widget.ImageView) bindings[14];
        this.shareVideoButton = (android.widget.ImageView) bindings[15];
        this.panelLayout = (View) bindings[16];
        this.infoLayout = (View) bindings[17];
        this.avatarImage = (android.widget.ImageView) bindings[18];
        this.nameText = (android.widget.TextView) bindings[19];
        this.shareButton = (android.widget.ImageView) bindings[20];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears each mapped view's binding tag after lookup, so the tags are free for other use.
        this.rootLayout.setTag(null);
        this.videoContainer.setTag(null);
        this.tvFollow.setTag(null);
        this.tvContent.setTag(null);
        this.ivLike.setTag(null);
        this.tvLikeCount.setTag(null);
        this.ivCollect.setTag(null);
        this.tvCollectCount.setTag(null);
        this.tvCommentCount.setTag(null);
        this.btnToggle.setTag(null);
        this.commentListEntry.setTag(null);
        this.commentInputEntry.setTag(null);
        this.sheetHeader.setTag(null);
        this.viewPager.setTag(null);
        this.backButton.setTag(null);
        this.shareVideoButton.setTag(null);
        this.panelLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings (0x31, 0x32, 0x34, 0x38, 0x30), so
            // the next pass runs every block.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((TopicVideoVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopicVideoVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 also falls inside every mask, because a new model changes all four observables
            // and every command.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores slots outside 0 to 3 and any fieldId other than 0, which here means the whole
        // observable changed. Returning false schedules no pass. For example, replyCount in slot 2
        // changing sets 1 << 2 = 0x4, so only the 0x34 block runs.
        if (localFieldId < 0 || localFieldId >= 4 || fieldId != 0) {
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
        TopicVideoVM vm = mViewModel;
        // 0x31 is the topicDetail bit 0x1 plus the model and full-rebind bits.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<TopicDetailBean> field = vm != null ? vm.topicDetail : null;
            updateRegistration(0, field);
            TopicDetailBean value = field != null ? field.get() : null;
            TopicItemUserBean user = value != null ? value.user : null;
            // A null detail or user gives a null image source, and the loader falls back to
            // default_header.
            ImageLoader.loadImage(avatarImage, user != null ? user.avatar : null, R.drawable.default_header);
            TextBindingAdapter.setText(nameText, user != null ? user.nickname : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<Boolean> field = vm != null ? vm.followVisible : null;
            updateRegistration(1, field);
            Boolean value = field != null ? field.get() : null;
            // safeUnbox turns a null Boolean into false, so an unset followVisible or a missing
            // model hides the follow button.
            tvFollow.setVisibility(ViewDataBinding.safeUnbox(value) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableInt field = vm != null ? vm.replyCount : null;
            updateRegistration(2, field);
            // The replyCount value is used as a View visibility constant. With no model the panel
            // stays visible.
            panelLayout.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableInt field = vm != null ? vm.supportCount : null;
            updateRegistration(3, field);
            // supportCount is likewise used as a visibility constant for the info block, and
            // defaults to VISIBLE without a model.
            infoLayout.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        // The commands are plain fields, not observables, so only a model swap (0x10) or a full
        // rebind (0x20) reattaches them.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewClickBinder.bindClickListener(backButton, vm != null ? vm.refreshCommand : null, false);
            ViewClickBinder.bindClickListener(shareVideoButton, vm != null ? vm.shareVideoCommand : null, false);
            // The avatar and the name both open the same personal page command.
            ViewClickBinder.bindClickListener(avatarImage, vm != null ? vm.personalCommand : null, false);
            ViewClickBinder.bindClickListener(nameText, vm != null ? vm.personalCommand : null, false);
            ViewClickBinder.bindClickListener(tvFollow, vm != null ? vm.followCommand : null, false);
            // The icon and the count share each command, so a tap on either acts the same.
            ViewClickBinder.bindClickListener(ivLike, vm != null ? vm.likeCommand : null, false);
            ViewClickBinder.bindClickListener(tvLikeCount, vm != null ? vm.likeCommand : null, false);
            ViewClickBinder.bindClickListener(ivCollect, vm != null ? vm.collectCommand : null, false);
            ViewClickBinder.bindClickListener(tvCollectCount, vm != null ? vm.collectCommand : null, false);
            ViewClickBinder.bindClickListener(shareButton, vm != null ? vm.shareCommand : null, false);
        }
    }
}
