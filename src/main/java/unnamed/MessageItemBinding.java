/*
 * Abstract data-binding class for a message list item. It keeps ten child views as final fields,
 * including two RecyclerViews, one for images and one for comments, and holds the bound
 * TopicCommentVM in mViewModel. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding, then stores each view from its own parameter.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatImageView likeIcon;
    /**
     * Child list for the item's pictures, kept apart from the comment list below.
     */
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final ShapedImageView coverImage;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final ShapeConstraintLayout container;
    @NonNull
    public final RecyclerView commentList;
    /**
     * A plain field; nothing in this class reads it or updates the views from it.
     */
    public TopicCommentVM mViewModel;

    public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeTextView tagText, AppCompatTextView titleText, AppCompatImageView iconImage
            , AppCompatTextView nameText, AppCompatTextView timeText, AppCompatImageView likeIcon
            , RecyclerView imageList, ShapedImageView coverImage, AppCompatTextView countText
            , ShapeConstraintLayout container, RecyclerView commentList) {
        // The superclass constructor must run before any field is assigned; the assignments only
        // store references.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.likeIcon = likeIcon;
        this.imageList = imageList;
        this.coverImage = coverImage;
        this.countText = countText;
        this.container = container;
        this.commentList = commentList;
    }
}
