/*
 * Keeps one topic list row in step with a TopicItemViewModel. Observable fields of the view model
 * only record dirty bits and request a rebind, and executeBindings later turns those bits into
 * texts, click handlers, visibilities and an image-list adapter. The constructors pick the row's
 * views out of the inflated root by slot, then request a full refresh. All writers and the reader
 * of mDirtyFlags use the same lock. executeBindings reads the model once and touches only the
 * views whose masks match the bits it took.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.entity.topic.TopicItemUserBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Flag bits: 0x1 to 0x10 are local fields 0 to 4, 0x20 is the item view model, 0x40 is a full
 * refresh. Bits from 0x80 up are derived only during executeBindings().
 */
public class TopicListItemBinding extends TopicListBindingBase {

    /**
     * Filled from slot 15 of the bindings array; unlike the other views it is held here rather
     * than passed to the base constructor.
     */
    @NonNull
    public final View overlayView;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views found by id fixed slots 16 to 24 of the bindings array; slots below 16 are
     * not listed here and are filled by mapBindings from the layout itself.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topic_single_image, 16);
        sViewsWithIds.put(R.id.topic_image_tag, 17);
        sViewsWithIds.put(R.id.topic_video_layout, 18);
        sViewsWithIds.put(R.id.topic_video_cover, 19);
        sViewsWithIds.put(R.id.topic_video_play_icon, 20);
        sViewsWithIds.put(R.id.topic_video_duration, 21);
        sViewsWithIds.put(R.id.topic_video_title, 22);
        sViewsWithIds.put(R.id.topic_comment_action, 23);
        sViewsWithIds.put(R.id.topic_like_action, 24);
    }

    /**
     * Inflation entry point: mapBindings walks root into a 25-slot array (highest slot 24 plus
     * one), which the next constructor unpacks.
     */
    public TopicListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25
                , sIncludes, sViewsWithIds));
    }

    public TopicListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching ids 0 to 4 in onFieldChange. Each slot
        // must line up with the base constructor's parameter of the same type, or its cast throws
        // ClassCastException.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[0]
                , (ShapeTextView) bindings[4]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (ShapeTextView) bindings[17]
                , (RecyclerView) bindings[7]
                , (ConstraintLayout) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (RoundedImageView) bindings[16]
                , (ConstraintLayout) bindings[8]
                , (ExpandTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (ShapedImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (RoundedImageView) bindings[19]
                , (AppCompatTextView) bindings[21]
                , (ConstraintLayout) bindings[18]
                , (ImageView) bindings[20]
                , (AppCompatTextView) bindings[22]
                , (LinearLayoutCompat) bindings[23]
                , (LinearLayoutCompat) bindings[12]
                , (LinearLayoutCompat) bindings[24]
                , (View) bindings[9]
        );
        // Clears each view's tag once the view has been mapped into its slot.
        this.rootLayout.setTag(null);
        this.followButton.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.imageList.setTag(null);
        this.actionBar.setTag(null);
        this.shareCountText.setTag(null);
        this.cardLayout.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameText.setTag(null);
        this.commentLayout.setTag(null);
        // executeBindings writes this view on the full refresh requested below, so it has to be
        // set in this constructor.
        this.overlayView = (View) bindings[15];
        this.overlayView.setTag(null);
        this.detailMask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so partial bits pending at that moment are dropped; nothing is
     * lost, since the full-refresh bit re-runs every block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone marks a full refresh; every mask tested in executeBindings() includes it.
            mDirtyFlags = 0x40L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    // Bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes a change from a local observable field to its handler. The ids match the
     * updateRegistration calls in executeBindings: 0 is replyVisibility, 1 discussionVisibility, 2
     * topicItem, 3 imageItems, 4 gameVisibility. An unknown id returns false, so no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLikeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeShareCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeTopicData((ObservableField<TopicListItemBean>) object, fieldId);
            case 3:
                return onChangeItemState((ObservableList<ImageItemViewModel2>) object, fieldId);
            case 4:
                return onChangeCommentVisible((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only the BR.viewModel id; any other id leaves the binding as it is and returns
     * false. A value that is not a TopicItemViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItemViewModel((TopicItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Field 0 handler. Only fieldId 0 counts; it sets bit 0x1, which in executeBindings re-reads
     * replyVisibility and sets followButton visibility (mask 0x61). Any other fieldId returns
     * false and marks nothing.
     */
    public final boolean onChangeLikeCount(ObservableInt likeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 handler: bit 0x10 drives mask 0x70, the gameVisibility read and overlayView
     * visibility.
     */
    public final boolean onChangeCommentVisible(ObservableInt commentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 handler: bit 0x4 drives mask 0x64, which re-reads the whole topic bean and rewrites
     * every text, the follow color and the avatar.
     */
    public final boolean onChangeTopicData(ObservableField<TopicListItemBean> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 handler: bit 0x8 drives mask 0x68, which re-reads imageItems and resets the image
     * list adapter.
     */
    public final boolean onChangeItemState(ObservableList<ImageItemViewModel2> ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 handler: bit 0x2 drives mask 0x62, the discussionVisibility read and actionBar
     * visibility.
     */
    public final boolean onChangeShareCount(ObservableInt shareCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is part of every mask tested in executeBindings, so all values are re-read from the
     * new model and all five listeners move to its fields. A null model is allowed: listeners are
     * removed, visibility values become 0, and the labels fall back to the zero-count placeholders
     * and the not-followed follow text.
     */
    public void setItemViewModel(@Nullable TopicItemViewModel itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Works in two phases. The first computes values only for blocks whose mask meets the
     * snapshot, and the second writes views under the same masks, so a view is touched only when
     * one of its inputs changed. Derived bits 0x80 to 0x10000 go into the local copy only, never
     * into mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so a change arriving during this pass sets a fresh
        // bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once so the whole pass works from one model.
        TopicItemViewModel itemViewModel = mItemViewModel;
        int followVisibilityValue = 0;
        int actionBarVisibilityValue = 0;
        int overlayVisibilityValue = 0;
        BindingCommand<String> itemViewModelOnOpenDetailCommand = null;
        BindingCommand<String> itemViewModelOnFollowCommand = null;
        BindingCommand<String> itemViewModelOnUserCommand = null;
        BindingCommand<String> itemViewModelOnShareCommand = null;
        BindingCommand<String> itemViewModelOnLikeCommand = null;
        BindingCommand itemViewModelOnCommentCommand = null;
        BindingCommand itemViewModelOnCardCommand = null;
        ObservableList itemViewModelImageItems = null;
        ItemBinding itemViewModelImageItemBinding = null;
        BindingRecyclerViewAdapter itemViewModelImageAdapter = null;
        String topicTitle = null;
        String topicContent = null;
        String topicCreateTimeText = null;
        String userAvatar = null;
        String userNickname = null;
        String followText = null;
        int followTextColor = 0;
        int topicLikeCount = 0;
        int topicCommentCount = 0;
        int topicShareCount = 0;
        boolean noLikes = false;
        boolean noComments = false;
        boolean noShares = false;
        // Values are computed only when at least one of the seven base bits is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt itemViewModelFollowVisibility = null;

                if (itemViewModel != null) {
                    itemViewModelFollowVisibility = itemViewModel.replyVisibility;
                }
                // Moves the field-0 listener to the current replyVisibility, or drops it when
                // there is no model, so later changes come back through onFieldChange case 0.
                updateRegistration(0, itemViewModelFollowVisibility);

                if (itemViewModelFollowVisibility != null) {
                    followVisibilityValue = itemViewModelFollowVisibility.get();
                }
            }
            // Commands are plain fields with no listener, so they are re-read only on a full
            // refresh or a new model (0x60).
            if ((dirtyFlags & 0x60L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelOnFollowCommand = itemViewModel.replyCommand;
                    itemViewModelOnShareCommand = itemViewModel.shareCommand;
                    itemViewModelOnCommentCommand = itemViewModel.refreshCommand;
                    itemViewModelOnUserCommand = itemViewModel.userClickCommand;
                    itemViewModelOnCardCommand = itemViewModel.imageCommand;
                    itemViewModelOnOpenDetailCommand = itemViewModel.openTopicCommand;
                    itemViewModelOnLikeCommand = itemViewModel.likeCommand;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt itemViewModelActionBarVisibility = null;

                if (itemViewModel != null) {
                    itemViewModelActionBarVisibility = itemViewModel.discussionVisibility;
                }
                updateRegistration(1, itemViewModelActionBarVisibility);

                if (itemViewModelActionBarVisibility != null) {
                    actionBarVisibilityValue = itemViewModelActionBarVisibility.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (itemViewModel != null) {
                    itemViewModelImageAdapter = itemViewModel.imageAdapter;
                    itemViewModelImageItemBinding = itemViewModel.imageItemBinding;
                    itemViewModelImageItems = itemViewModel.imageItems;
                }
                // Registered as field 3 so list changes reach onChangeItemState; the adapter and
                // item binding are read alongside it but not observed.
                updateRegistration(3, itemViewModelImageItems);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<TopicListItemBean> itemViewModelTopic = null;
                TopicListItemBean itemViewModelTopicGetValue = null;
                Long topicCreateTime = null;
                Boolean topicIsFollow = null;
                TopicItemUserBean topicUser = null;

                if (itemViewModel != null) {
                    itemViewModelTopic = itemViewModel.topicItem;
                }
                // Only the ObservableField holder is observed, as field 2; the bean's values are
                // copied out below on each pass.
                updateRegistration(2, itemViewModelTopic);

                if (itemViewModelTopic != null) {
                    itemViewModelTopicGetValue = itemViewModelTopic.get();
                }

                // With no topic, every count stays 0 and the strings stay null, so the labels
                // below show their placeholder texts.
                if (itemViewModelTopicGetValue != null) {
                    topicTitle = itemViewModelTopicGetValue.title;
                    topicCreateTime = itemViewModelTopicGetValue.createTime;
                    topicContent = itemViewModelTopicGetValue.content;
                    topicLikeCount = itemViewModelTopicGetValue.likeCount;
                    topicUser = itemViewModelTopicGetValue.user;
                    topicIsFollow = itemViewModelTopicGetValue.isFollow;
                    topicCommentCount = itemViewModelTopicGetValue.commentCount;
                    topicShareCount = itemViewModelTopicGetValue.shareCount;
                }

                topicCreateTimeText = DateFormatter.formatTime(topicCreateTime);
                noLikes = topicLikeCount == 0;
                // safeUnbox turns a null isFollow into false, so a missing flag shows the
                // not-followed text and theme color.
                boolean topicIsFollowValue = ViewDataBinding.safeUnbox(topicIsFollow);
                noComments = topicCommentCount == 0;
                noShares = topicShareCount == 0;
                // Each choice records a derived bit in the local copy. Only 0x2000 (likes
                // non-zero), 0x200 (comments non-zero) and 0x80 (shares non-zero) are read later,
                // to decide whether to build the number string. Example: likeCount 5 sets 0x2000,
                // so likeCountValue becomes "5"; likeCount 0 sets 0x4000 and the placeholder is
                // used instead.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (noLikes) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (topicIsFollowValue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (noComments) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (noShares) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // A topic with no user leaves avatar and nickname null; the avatar load then gets
                // null along with the default avatar resource.
                if (topicUser != null) {
                    userAvatar = topicUser.avatar;
                    userNickname = topicUser.nickname;
                }

                if (topicIsFollowValue) {
                    followText = this.followButton.getResources().getString(R.string.has_attention);
                }
                else {
                    followText = this.followButton.getResources().getString(R.string.attention);
                }
                // Followed topics get the secondary text color and others the theme primary color,
                // both resolved through followButton.
                followTextColor = topicIsFollowValue ? ViewDataBinding.getColorFromResource(this.followButton, R.color.secondary_text) : ViewDataBinding.getColorFromResource(this.followButton, R.color.theme_primary);
            }
            // The field-4 listener follows gameVisibility, whose value drives overlayView.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableInt itemViewModelOverlayVisibility = null;

                if (itemViewModel != null) {
                    itemViewModelOverlayVisibility = itemViewModel.gameVisibility;
                }
                updateRegistration(4, itemViewModelOverlayVisibility);

                if (itemViewModelOverlayVisibility != null) {
                    overlayVisibilityValue = itemViewModelOverlayVisibility.get();
                }
            }
        }
        // Starts as the number only when the share count was non-zero (0x80); a zero count is
        // replaced by the placeholder below.
        String shareLabel = null;
        if ((dirtyFlags & 0x80L) != 0) {
            shareLabel = String.valueOf(topicShareCount);
        }
        // Number strings are built only for non-zero counts, e.g. commentCount 12 sets 0x200 and
        // gives "12".
        String likeCountValue = (dirtyFlags & 0x2000L) != 0 ? String.valueOf(topicLikeCount) : null;
        String commentLabel = (dirtyFlags & 0x200L) != 0 ? String.valueOf(topicCommentCount) : null;
        String likeLabel = null;
        // Without a topic change the labels are set to null, but views get them only under this
        // same 0x64 mask, so those nulls are never written.
        if ((dirtyFlags & 0x64L) != 0) {
            // A zero count shows a placeholder text instead of the number
            if (noShares) {
                shareLabel = this.shareCountText.getResources().getString(R.string.shared);
            }
            if (noComments) {
                commentLabel = this.commentCountText.getResources().getString(R.string.comment);
            }
            likeLabel = noLikes ? this.likeCountText.getResources().getString(R.string.favour) : likeCountValue;
        }
        else {
            commentLabel = null;
            likeLabel = null;
            shareLabel = null;
        }
        // rootLayout, titleText and detailMask all open the topic detail, and avatar and nickname
        // share the user command.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewClickBinder.bindClickListener(this.rootLayout, itemViewModelOnOpenDetailCommand, false);
            ViewClickBinder.bindClickListener(this.followButton, itemViewModelOnFollowCommand, false);
            ViewClickBinder.bindClickListener(this.likeCountText, itemViewModelOnLikeCommand, false);
            ViewClickBinder.bindClickListener(this.shareCountText, itemViewModelOnShareCommand, false);
            ViewClickBinder.bindClickListener(this.cardLayout, itemViewModelOnCardCommand, false);
            ViewClickBinder.bindClickListener(this.titleText, itemViewModelOnOpenDetailCommand, false);
            ViewClickBinder.bindClickListener(this.avatarImage, itemViewModelOnUserCommand, false);
            ViewClickBinder.bindClickListener(this.nicknameText, itemViewModelOnUserCommand, false);
            ViewClickBinder.bindClickListener(this.commentLayout, itemViewModelOnCommentCommand, false);
            ViewClickBinder.bindClickListener(this.detailMask, itemViewModelOnOpenDetailCommand, false);
        }
        // All topic-driven writes happen together, so one topicItem change rewrites the follow
        // label and color, three counts, content, time, title, avatar and nickname.
        if ((dirtyFlags & 0x64L) != 0) {
            TextBindingAdapter.setText(this.followButton, followText);
            this.followButton.setTextColor(followTextColor);
            TextBindingAdapter.setText(this.commentCountText, commentLabel);
            TextBindingAdapter.setText(this.likeCountText, likeLabel);
            TextBindingAdapter.setText(this.shareCountText, shareLabel);
            TextBindingAdapter.setText(this.contentText, topicContent);
            TextBindingAdapter.setText(this.timeText, topicCreateTimeText);
            TextBindingAdapter.setText(this.titleText, topicTitle);
            ImageLoader.loadImage(this.avatarImage, userAvatar, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.nicknameText, userNickname);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.followButton.setVisibility(followVisibilityValue);
        }
        // The layout manager depends on no observed value, so it is set only on a full refresh: a
        // three-column grid.
        if ((dirtyFlags & 0x40L) != 0) {
            ImageViewBinder.setLayoutManager(this.imageList, LayoutManagerFactory.grid(3));
        }
        // Adapter, item binding and items are read under the same mask and passed together.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.imageList, itemViewModelImageItemBinding, itemViewModelImageItems, itemViewModelImageAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.actionBar.setVisibility(actionBarVisibilityValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.overlayView.setVisibility(overlayVisibilityValue);
        }
    }

    /**
     * True while any bit is set, including bits from a change that arrived after the last
     * snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
