package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.home.HomeAttentionVM;
import com.garvivan.forum.viewmodel.home.HomeRecommendVM;

/**
 * A topic card of the home feeds (TopicItemViewModel3): the user and the feed time, title,
 * content, up to three image tiles (a tile click sets vm.index and asks the feed for the image
 * preview), circle name and the like, comment and share counts.
 */
public class ItemHomeTopicLayoutBinding extends ItemRowBinding<TopicItemViewModel3> {
    public final LinearLayout rootLayout;
    public final ShapedImageView avatarImage;
    public final TextView nicknameText;
    public final TextView timeText;
    public final ImageView menuImage;
    public final TextView titleText;
    public final TextView contentText;
    public final LinearLayout imagesLayout;
    public final ImageView[] imageTiles;
    public final TextView circleText;
    public final TextView likeText;
    public final TextView commentText;
    public final TextView shareText;

    public ItemHomeTopicLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private ItemHomeTopicLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, bindings, TopicItemViewModel3.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarImage = (ShapedImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.menuImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.contentText = (TextView) bindings[6];
        this.imagesLayout = (LinearLayout) bindings[7];
        this.imageTiles = new ImageView[]{(ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10]};
        this.circleText = (TextView) bindings[11];
        this.likeText = (TextView) bindings[12];
        this.commentText = (TextView) bindings[13];
        this.shareText = (TextView) bindings[14];
        for (int i = 0; i < imageTiles.length; i++) {
            final int index = i;
            imageTiles[i].setOnClickListener(v -> openImage(index));
        }
        invalidateAll();
    }

    private void openImage(int index) {
        TopicItemViewModel3 vm = mVm;
        if (vm == null) {
            return;
        }
        vm.index = index;
        if (vm.viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) vm.viewModel).uiEvents.topicToShow.setValue(vm);
        } else if (vm.viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) vm.viewModel).events.pendingTopic.setValue(vm);
        }
    }

    @Override
    protected void bind(TopicItemViewModel3 vm) {
        TopicListItemBean topic = vm != null ? observe(0, vm.topic).e() : null;
        UserVo user = vm != null ? observe(1, vm.user).e() : null;
        Long time = vm != null ? observe(2, vm.createTime).e() : null;
        ImageLoader.loadImage(avatarImage, user != null ? user.avatar : null, R.drawable.ic_mine_default_avatar);
        TextBindingAdapter.setText(nicknameText, user != null ? user.nickname : null);
        TextBindingAdapter.setText(timeText, time != null ? DateFormatter.format(time) : null);
        menuImage.setVisibility(vm != null && vm.isAttentionPage() ? View.VISIBLE : View.GONE);
        String title = topic != null ? topic.title : null;
        TextBindingAdapter.setText(titleText, title);
        titleText.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        TextBindingAdapter.setText(contentText, topic != null ? topic.content : null);
        int imageCount = vm != null ? vm.imageItems.size() : 0;
        imagesLayout.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < imageTiles.length; i++) {
            boolean shown = i < imageCount && vm.imageItems.get(i).image.e() != null;
            imageTiles[i].setVisibility(i < imageCount ? View.VISIBLE : View.INVISIBLE);
            ImageLoader.loadImage(imageTiles[i], shown ? vm.imageItems.get(i).image.e().src : null,
                    R.drawable.resource_default_placeholder);
        }
        TextBindingAdapter.setText(circleText, topic != null ? topic.circleName : null);
        circleText.setVisibility(topic != null && topic.circleName != null ? View.VISIBLE : View.GONE);
        TextBindingAdapter.setText(likeText, topic != null ? String.valueOf(topic.likeCount) : null);
        likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(topic != null && NullSafeUtils.isTrue(topic.likedFlag)
                ? R.drawable.ic_comment_liked : R.drawable.ic_comment_like, 0, 0, 0);
        TextBindingAdapter.setText(commentText, topic != null ? String.valueOf(topic.commentCount) : null);
        TextBindingAdapter.setText(shareText, topic != null ? String.valueOf(topic.shareCount) : null);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.openDetailCommand : null, false);
        ViewClickBinder.bindClickListener(avatarImage, vm != null ? vm.userCommand : null, false);
        ViewClickBinder.bindClickListener(nicknameText, vm != null ? vm.userCommand : null, false);
        ViewClickBinder.bindClickListener(menuImage, vm != null ? vm.menuCommand : null, false);
        ViewClickBinder.bindClickListener(likeText, vm != null ? vm.likeCommand : null, false);
        ViewClickBinder.bindClickListener(commentText, vm != null ? vm.commentCommand : null, false);
        ViewClickBinder.bindClickListener(shareText, vm != null ? vm.shareCommand : null, false);
    }
}
