/*
 * Turns a home feed topic model into one card. The constructor casts the mapped views into fields
 * and sets up the image grid. Then bind reads the model's topic, user and id fields through
 * observe ids 0 to 2 and writes every text, image and click target from them. A null model is
 * handled on each line, so the card can be bound empty: texts get null, the avatar falls back to
 * the default drawable and click targets get a null command.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.ShapedImageView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * A topic card of the home feeds (HomeFeedTopicItemViewModel): the user and the feed time, title,
 * content, the image grid, the discussion bar and the like, comment and share counts. The media
 * areas, circle line and like icon are HomeItemBinder's, by id.
 */
public class ItemHomeTopicLayoutBinding extends ItemRowBinding<HomeFeedTopicItemViewModel> {
    public final LinearLayout rootLayout;
    public final ShapedImageView avatarImage;
    public final TextView nicknameText;
    public final TextView timeText;
    public final ImageView menuImage;
    public final TextView titleText;
    public final TextView contentText;
    public final RecyclerView imagesList;
    public final TextView likeText;
    public final TextView commentText;
    public final TextView shareText;
    public final View bookingLayout;

    public ItemHomeTopicLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array from the layout, and the private constructor then
        // casts the slots by position, so the slot order must match the layout's.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private ItemHomeTopicLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observe ids, 0 to 2, that bind uses.
        super(bindingComponent, root, 3, bindings, HomeFeedTopicItemViewModel.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.menuImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.contentText = (TextView) bindings[6];
        this.imagesList = (RecyclerView) bindings[7];
        this.likeText = (TextView) bindings[9];
        this.commentText = (TextView) bindings[10];
        this.shareText = (TextView) bindings[11];
        this.bookingLayout = (View) bindings[12];
        // The grid is set here with 3 columns, before invalidateAll queues the first bind, so the
        // adapter set in bind lands in a grid from the first pass.
        imagesList.setLayoutManager(new GridLayoutManager(root.getContext(), 3));
        invalidateAll();
    }

    @Override
    protected void bind(HomeFeedTopicItemViewModel vm) {
        // Each field gets its own observe id, 0 to 2. With no model all three stay null, and the
        // card below is filled with empties.
        TopicListItemBean topic = vm != null ? observe(0, vm.topic).get() : null;
        UserVo user = vm != null ? observe(1, vm.user).get() : null;
        Long time = vm != null ? observe(2, vm.topicId).get() : null;
        // With no user, ImageLoader gets a null source, and the default avatar drawable is passed
        // as the fallback.
        ImageLoader.loadImage(avatarImage, user != null ? user.avatar : null, R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(nicknameText, user != null ? user.nickname : null);
        TextBindingAdapter.setText(timeText, time != null ? DateFormatter.format(time) : null);
        TextBindingAdapter.setText(titleText, topic != null ? topic.title : null);
        TextBindingAdapter.setText(contentText, topic != null ? topic.content : null);
        // The image adapter is set only when there is a model, because its item binding, list and
        // adapter all come from it. With no model, the list keeps what it had.
        if (vm != null) {
            BindingRecyclerViewAdapters.setAdapter(imagesList, vm.imageItemBinding, vm.imageItems, vm.imageAdapter, null, null, null);
        }
        // Counts become text through String.valueOf, so a count of 0 shows as "0", while a missing
        // topic clears the text.
        TextBindingAdapter.setText(likeText, topic != null ? String.valueOf(topic.likeCount) : null);
        TextBindingAdapter.setText(commentText, topic != null ? String.valueOf(topic.commentCount) : null);
        TextBindingAdapter.setText(shareText, topic != null ? String.valueOf(topic.shareCount) : null);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.unlikeCommand : null, false);
        ViewClickBinder.bindClickListener(avatarImage, vm != null ? vm.removeCommand : null, false);
        ViewClickBinder.bindClickListener(nicknameText, vm != null ? vm.removeCommand : null, false);
        ViewClickBinder.bindClickListener(menuImage, vm != null ? vm.commentCommand : null, false);
        ViewClickBinder.bindClickListener(likeText, vm != null ? vm.shareCommand : null, false);
        ViewClickBinder.bindClickListener(commentText, vm != null ? vm.likeCommand : null, false);
        ViewClickBinder.bindClickListener(shareText, vm != null ? vm.reportCommand : null, false);
        ViewClickBinder.bindClickListener(bookingLayout, vm != null ? vm.discussionCommand : null, false);
    }
}
