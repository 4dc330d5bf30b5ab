/*
 * Keeps every view of one topic card as a final field, plus the bindable card model set through
 * setVm. The constructor's view parameters follow the same order as the fields, and each one goes
 * to the field of the same name with no aliasing. To add a view, a maintainer adds a field and a
 * parameter in matching position and assigns it.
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

/**
 * Binding base of item_topic_layout: one topic card: author row with follow button, title,
 * text, pictures or video, and the share/comment/like bar.
 */
public abstract class TopicItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * clickArea and clickMask are typed as plain View, so only View methods are reachable on them
     * without a cast.
     */
    @NonNull
    public final View clickArea;

    @NonNull
    public final ShapeTextView followButton;

    @NonNull
    public final AppCompatTextView commentCountView;

    @NonNull
    public final AppCompatTextView likeCountView;

    @NonNull
    public final AppCompatTextView likeCountLabel;

    @NonNull
    public final ShapeTextView topicImageTag;

    /**
     * The card holds both a picture list and a single picture view. Callers choose which one to
     * fill.
     */
    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final ConstraintLayout imageListLayout;

    @NonNull
    public final AppCompatTextView shareCountView;

    @NonNull
    public final ShapedImageView topicSingleImage;

    @NonNull
    public final ConstraintLayout reportLayout;

    @NonNull
    public final ExpandTextView topicContentText;

    @NonNull
    public final AppCompatTextView timeView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ShapedImageView avatarView;

    @NonNull
    public final AppCompatTextView nicknameView;

    /**
     * topicVideoCover and topicVideoCoverPortrait share the ShapedImageView type but come from
     * separate parameters, so they are distinct views.
     */
    @NonNull
    public final ShapedImageView topicVideoCover;

    @NonNull
    public final ShapedImageView topicVideoCoverPortrait;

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
    public final LinearLayoutCompat imageLayout;

    @NonNull
    public final LinearLayoutCompat topicLikeAction;

    @NonNull
    public final View clickMask;

    @Bindable
    protected TopicImageItemVM mVm;

    /**
     * Twenty-seven views follow the three ViewDataBinding arguments. Many share a type, such as
     * the AppCompatTextView ones. Swapping two of those still compiles but wires the wrong view
     * into a field.
     */
    protected TopicItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout itemLayout, View clickArea, ShapeTextView followButton,
            AppCompatTextView commentCountView, AppCompatTextView likeCountView,
            AppCompatTextView likeCountLabel, ShapeTextView topicImageTag, RecyclerView imageRecyclerView,
            ConstraintLayout imageListLayout, AppCompatTextView shareCountView,
            ShapedImageView topicSingleImage, ConstraintLayout reportLayout, ExpandTextView topicContentText,
            AppCompatTextView timeView, AppCompatTextView titleView, ShapedImageView avatarView,
            AppCompatTextView nicknameView, ShapedImageView topicVideoCover,
            ShapedImageView topicVideoCoverPortrait, AppCompatTextView topicVideoDuration,
            ConstraintLayout topicVideoLayout, ImageView topicVideoPlayIcon,
            AppCompatTextView topicVideoTitle, LinearLayoutCompat topicCommentAction,
            LinearLayoutCompat imageLayout, LinearLayoutCompat topicLikeAction, View clickMask) {
        // Java requires super first. ViewDataBinding receives the binding component, the root view
        // and the count of observed local fields before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.clickArea = clickArea;
        this.followButton = followButton;
        this.commentCountView = commentCountView;
        this.likeCountView = likeCountView;
        this.likeCountLabel = likeCountLabel;
        this.topicImageTag = topicImageTag;
        this.imageRecyclerView = imageRecyclerView;
        this.imageListLayout = imageListLayout;
        this.shareCountView = shareCountView;
        this.topicSingleImage = topicSingleImage;
        this.reportLayout = reportLayout;
        this.topicContentText = topicContentText;
        this.timeView = timeView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.topicVideoCover = topicVideoCover;
        this.topicVideoCoverPortrait = topicVideoCoverPortrait;
        this.topicVideoDuration = topicVideoDuration;
        this.topicVideoLayout = topicVideoLayout;
        this.topicVideoPlayIcon = topicVideoPlayIcon;
        this.topicVideoTitle = topicVideoTitle;
        this.topicCommentAction = topicCommentAction;
        this.imageLayout = imageLayout;
        this.topicLikeAction = topicLikeAction;
        this.clickMask = clickMask;
    }

    /**
     * The parameter shares the field's name mVm. Null may be passed to detach the card model.
     */
    public abstract void setVm(@Nullable TopicImageItemVM mVm);
}
