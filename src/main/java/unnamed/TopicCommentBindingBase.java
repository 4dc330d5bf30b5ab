/*
 * Holds the views of one comment row, each assigned once in the constructor. The concrete binding
 * class implements setViewModel, through which the row gets its TopicCommentItemViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding base of item_topic_comment_v2_layout: a comment with its author, floor, text,
 * pictures and like count, and the box of its first replies.
 */
public abstract class TopicCommentBindingBase extends ViewDataBinding {
    @NonNull
    public final ShapeTextView contentTextContainer;

    @NonNull
    public final AppCompatTextView floorText;

    @NonNull
    public final AppCompatImageView floorMasterBadge;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatImageView commentView;

    /**
     * replyRecycler lists replies and imagesRecycler the comment's pictures. They are separate
     * RecyclerViews, each needing its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView replyRecycler;

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final AppCompatTextView nicknameText;

    @NonNull
    public final ShapeConstraintLayout replyLayout;

    @NonNull
    public final RecyclerView imagesRecycler;

    @Bindable
    protected TopicCommentItemViewModel viewModel;

    /**
     * Views are stored one per field in the order given. Passing them in the wrong order would
     * swap fields of matching type, such as the four AppCompatTextViews or the two RecyclerViews,
     * without any compile error.
     */
    protected TopicCommentBindingBase(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView contentTextContainer, AppCompatTextView floorText,
            AppCompatImageView floorMasterBadge, AppCompatTextView contentText, AppCompatTextView countText,
            AppCompatImageView commentView, RecyclerView replyRecycler, ShapedImageView avatarImage,
            AppCompatTextView nicknameText, ShapeConstraintLayout replyLayout, RecyclerView imagesRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.contentTextContainer = contentTextContainer;
        this.floorText = floorText;
        this.floorMasterBadge = floorMasterBadge;
        this.contentText = contentText;
        this.countText = countText;
        this.commentView = commentView;
        this.replyRecycler = replyRecycler;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.replyLayout = replyLayout;
        this.imagesRecycler = imagesRecycler;
    }

    public abstract void setViewModel(@Nullable TopicCommentItemViewModel viewModel);
}
