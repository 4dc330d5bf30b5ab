/*
 * Maps the row's views into ten typed fields, then fills them from plain values in bindTopic. Each
 * row kind supplies its own item's data to bindTopic. Null inputs fall back to the default avatar
 * or placeholder. An empty title and an empty image list hide their views, and a null count hides
 * its view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicItemUserBean;
import com.garvivan.forum.view.ShapedImageView;

import java.util.List;

/**
 * Shared part of the topic rows of the "mine" and message lists (own topics, favourites, own
 * replies): author, time, title, text, first image and the like, comment and share counts.
 * Slots: 0 root, 1 avatar, 2 nickname, 3 time, 4 title, 5 content, 6 image, 7 like, 8 comment,
 * 9 share.
 */
public abstract class MyTopicRowBinding<V> extends ItemRowBinding<V> {
    public final LinearLayout rootLayout;
    public final ShapedImageView avatarImage;
    public final TextView nicknameText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView contentText;
    public final ImageView firstImage;
    public final TextView likeText;
    public final TextView commentText;
    public final TextView shareText;

    protected MyTopicRowBinding(DataBindingComponent bindingComponent, View root, Class<V> vmClass, int variableId) {
        // mapBindings gathers ten views of the root into an array ordered by the slots in the
        // class comment. Passing that array on through the private constructor lets the super call
        // and the field casts share one lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null), vmClass, variableId);
    }

    private MyTopicRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, Class<V> vmClass,
                              int variableId) {
        // A layout whose view at some slot has another type fails with ClassCastException in the
        // casts below.
        super(bindingComponent, root, 1, bindings, vmClass, variableId);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.contentText = (TextView) bindings[5];
        this.firstImage = (ImageView) bindings[6];
        this.likeText = (TextView) bindings[7];
        this.commentText = (TextView) bindings[8];
        this.shareText = (TextView) bindings[9];
        // Requests a full rebind only after every field is assigned, so no binding runs against
        // unset fields.
        invalidateAll();
    }

    /** Applies one topic or reply; a null count hides its view. */
    protected void bindTopic(TopicItemUserBean user, Long time, String title, String content, List<ImageVo> images,
                             Integer likeCount, boolean liked, Integer commentCount, Integer shareCount) {
        ImageLoader.loadImage(avatarImage, user != null ? user.avatar : null, R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(nicknameText, user != null ? user.nickname : null);
        TextBindingAdapter.setText(timeText, time != null ? DateFormatter.format(time) : null);
        TextBindingAdapter.setText(titleText, title);
        titleText.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        TextBindingAdapter.setText(contentText, content);
        // Only the first picture is shown. With three images, images.get(0) is loaded; an empty or
        // null list hides the view and loads the placeholder with a null source.
        ImageVo image = images != null && !images.isEmpty() ? images.get(0) : null;
        firstImage.setVisibility(image != null ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage(firstImage, image != null ? image.src : null, R.drawable.resource_default_placeholder);
        setCount(likeText, likeCount);
        // The icon sits at the start edge, so it moves to the right in right-to-left layouts, with
        // no top, end or bottom drawable.
        likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(liked ? R.drawable.ic_comment_liked
                : R.drawable.ic_comment_like, 0, 0, 0);
        setCount(commentText, commentCount);
        setCount(shareText, shareCount);
    }

    private static void setCount(TextView view, Integer count) {
        // A count of 0 still shows "0"; only null hides the view.
        view.setVisibility(count != null ? View.VISIBLE : View.GONE);
        TextBindingAdapter.setText(view, count != null ? String.valueOf(count) : null);
    }
}
