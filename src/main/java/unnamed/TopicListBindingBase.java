/*
 * Keeps every view of one discussion card as a final field, handed in once through a constructor,
 * plus the bindable item model set through setItemViewModel. Each of the twenty-four view
 * parameters maps to the field of the same name and nothing is aliased. To add a view, a
 * maintainer adds a field, a parameter in matching position and an assignment.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base of item_discussion_layout: one topic card in a discussion list: author row with
 * follow button, title, text, pictures or video, and the share/comment/like bar.
 */
public abstract class TopicListBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView followButton;

    @NonNull
    public final AppCompatTextView commentCountText;

    @NonNull
    public final AppCompatTextView likeCountText;

    @NonNull
    public final ShapeTextView topicImageTag;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final AppCompatTextView shareCountText;

    /**
     * The single picture and the video cover are RoundedImageView from the makeramen library,
     * while the avatar is a ShapedImageView. Code that styles these images must use each view's
     * own API.
     */
    @NonNull
    public final RoundedImageView topicSingleImage;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ExpandTextView contentText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final AppCompatTextView nicknameText;

    /**
     * The video cover, duration, play icon, title and layout come from five separate parameters,
     * so each is its own view.
     */
    @NonNull
    public final RoundedImageView topicVideoCover;

    @NonNull
    public final AppCompatTextView topicVideoDuration;

    @NonNull
    public final ConstraintLayout topicVideoLayout;

    @NonNull
    public final ImageView topicVideoPlayIcon;

    @NonNull
    public final AppCompatTextView topicVideoTitle;

    @NonNull
    public final LinearLayoutCompat topicCommentAction;

    @NonNull
    public final LinearLayoutCompat commentLayout;

    @NonNull
    public final LinearLayoutCompat topicLikeAction;

    /**
     * detailMask is typed as plain View, so only View methods are reachable on it without a cast.
     */
    @NonNull
    public final View detailMask;

    @Bindable
    protected TopicItemViewModel mItemViewModel;

    /**
     * Many parameters share a type, such as the AppCompatTextView and ConstraintLayout ones.
     * Swapping two of them still compiles but puts the wrong view in a field.
     */
    protected TopicListBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, ShapeTextView followButton, AppCompatTextView commentCountText,
            AppCompatTextView likeCountText, ShapeTextView topicImageTag, RecyclerView imageList,
            ConstraintLayout actionBar, AppCompatTextView shareCountText, RoundedImageView topicSingleImage,
            ConstraintLayout cardLayout, ExpandTextView contentText, AppCompatTextView timeText,
            AppCompatTextView titleText, ShapedImageView avatarImage, AppCompatTextView nicknameText,
            RoundedImageView topicVideoCover, AppCompatTextView topicVideoDuration,
            ConstraintLayout topicVideoLayout, ImageView topicVideoPlayIcon,
            AppCompatTextView topicVideoTitle, LinearLayoutCompat topicCommentAction,
            LinearLayoutCompat commentLayout, LinearLayoutCompat topicLikeAction, View detailMask) {
        // Java requires super first. ViewDataBinding gets the binding component, the root and the
        // count of observed local fields before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.followButton = followButton;
        this.commentCountText = commentCountText;
        this.likeCountText = likeCountText;
        this.topicImageTag = topicImageTag;
        this.imageList = imageList;
        this.actionBar = actionBar;
        this.shareCountText = shareCountText;
        this.topicSingleImage = topicSingleImage;
        this.cardLayout = cardLayout;
        this.contentText = contentText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.topicVideoCover = topicVideoCover;
        this.topicVideoDuration = topicVideoDuration;
        this.topicVideoLayout = topicVideoLayout;
        this.topicVideoPlayIcon = topicVideoPlayIcon;
        this.topicVideoTitle = topicVideoTitle;
        this.topicCommentAction = topicCommentAction;
        this.commentLayout = commentLayout;
        this.topicLikeAction = topicLikeAction;
        this.detailMask = detailMask;
    }

    /**
     * Null is allowed, so the item model can be detached from a card.
     */
    public abstract void setItemViewModel(@Nullable TopicItemViewModel mItemViewModel);
}
