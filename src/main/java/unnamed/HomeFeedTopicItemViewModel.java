/*
 * Backs one topic row of the home attention and recommend feeds. The constructor stores the topic,
 * its author and its id, then builds image cells for topics with two or more images, keeping at
 * most the first three. imageAdapter binds each cell, loads its bitmap through ImageLoader, rounds
 * the outer corners of the strip and lays a label over the image. Each click command hands this
 * row to whichever of HomeAttentionVM or HomeRecommendVM owns it, checked with instanceof, and
 * does nothing under any other owner. The discussion command starts the discussion list itself.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.activity.topic.DiscussionListActivity;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.home.HomeAttentionVM;
import com.garvivan.forum.viewmodel.home.HomeRecommendVM;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeFeedTopicItemViewModel extends TaggedViewModel<BaseViewModel> {


    public ObservableField<TopicListItemBean> topic = new ObservableField<>();
    public ObservableField<UserVo> user = new ObservableField<>();
    public ObservableField<Long> topicId = new ObservableField<>();


    // The images actually shown (at most the first three)
    public List<ImageVo> images;
    /**
     * Filled only by loadImages; it stays empty for a topic with zero or one image, so the strip
     * shows no cells.
     */
    public BindableList<ImageItemViewModel2> imageItems = new BindableArrayList<>();

    public ItemBinding<ImageItemViewModel2> imageItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_multi_image_layout);


    public int index;

    public HomeFeedTopicItemViewModel(@NonNull BaseViewModel viewModel, TopicListItemBean topic, UserVo user, Long topicId) {
        super(viewModel);
        this.topic.set(topic);
        this.user.set(user);
        this.topicId.set(topicId);

        // Built at construction, so the image cells exist before the row is first bound.
        loadImages();
    }


    public final BindingRecyclerViewAdapter<ImageItemViewModel2> imageAdapter = new BindingRecyclerViewAdapter<ImageItemViewModel2>() {
        @Override
        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, ImageItemViewModel2 item) {
            // Lets the base adapter bind the cell's variable first; a cell with no image then
            // keeps its default look and loads nothing.
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item.image.get() == null) {
                return;
            }
            ImageVo vo = item.image.get();
            ShapeTextView tv_overlay = binding.getRoot().findViewById(R.id.tv_overlay);
            RoundedImageView riv_image = binding.getRoot().findViewById(R.id.riv_image);
            // The bitmap arrives in a callback, so the overlay and the image are set when loading
            // finishes, using the position captured at bind time.
            ImageLoader.loadImage(Utils.getApp().getApplicationContext(), vo.src, riv_image, bitmap -> updateOverlay(
                    position, tv_overlay, vo, riv_image, bitmap
            ));
            // Round only the outer corners of the first and last image
            if (position == 0) {
                // The arguments are top-left, top-right, bottom-left, bottom-right, so the first
                // cell rounds its left side by 10dp; position 0 is tested first, and with two
                // images the second cell takes the right side.
                riv_image.setCornerRadius(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
            } else if (position == images.size() - 1) {
                riv_image.setCornerRadius(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10));
            } else {
                riv_image.setCornerRadius(0);
            }
        }

        private void updateOverlay(int position, ShapeTextView tv_overlay, ImageVo vo, RoundedImageView riv_image, Bitmap bitmap) {
            boolean isLongImage = ImageLoader.isLongImage(bitmap);
            // The count badge wins over the other labels: on the third cell of a topic with 5
            // images it reads +2, even when that image is a gif or a long image.
            if (topic.get().images.size() > 3 && position == 2) {
                tv_overlay.setText("+" + (topic.get().images.size() - 3));
                tv_overlay.setVisibility(View.VISIBLE);
            } else if (vo.src.endsWith(".gif")) {
                tv_overlay.setText(Utils.getApp().getString(R.string.gif_label));
                tv_overlay.setVisibility(View.VISIBLE);
            } else if (isLongImage) {
                tv_overlay.setText(Utils.getApp().getString(R.string.long_image_label));
                tv_overlay.setVisibility(View.VISIBLE);
            } else {
                tv_overlay.setVisibility(View.GONE);
            }
            // The processed bitmap is set whichever label was chosen.
            riv_image.setImageBitmap(ImageLoader.processBitmap(bitmap));
        }
    };

    public BindingCommand removeCommand = new BindingCommand<>(() -> {
        removeTopic();
    });
    public BindingCommand unlikeCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
            praiseTopic(false);
        }
    });
    public BindingCommand likeCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
            praiseTopic(true);
        }
    });
    public BindingCommand shareCommand = new BindingCommand<>(() -> {
        shareTopic();
    });
    public BindingCommand commentCommand = new BindingCommand<>(() -> {
        commentTopic();
    });
    public BindingCommand<String> reportCommand = new BindingCommand<>(() -> {
        reportTopic();
    });

    public BindingCommand<String> discussionCommand = new BindingCommand<>(() -> {
        openDiscussion();
    });

    /**
     * Opens the author's personal page by the author's id, through the owning feed view model.
     */
    private void removeTopic() {
        if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).toPersonalPage(user.get().id);
        } else if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).openPersonalPage(user.get().id);
        }

    }

    /**
     * Passes this row to the owner's like toggle.
     */
    private void shareTopic() {
        if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).toggleTopicLike(this);
        }
        if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).toggleLike(this);
        }
    }

    /**
     * In the attention feed this asks for the topic menu; in the recommend feed it emits an
     * open-topic event for this row.
     */
    private void commentTopic() {
        if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).requestTopicMenu(this);
        }
        if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).emitOpenTopic(this);
        }
    }

    /**
     * Both feeds share the topic through their own shareTopic, given this row.
     */
    private void reportTopic() {
        if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).shareTopic(this);
        }
        if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).shareTopic(this);
        }
    }

    private void openDiscussion() {
        Bundle bundle = new Bundle();
        // Uses only the first discussion's title and data_id; with no topic or no discussions, the
        // click does nothing.
        if (topic.get() != null&&topic.get().discussions!=null
        &&!topic.get().discussions.isEmpty()
        &&topic.get().discussions.get(0)!=null) {
            bundle.putString("TAG_TO_DISCUSSION_WITH_TITLE", topic.get().discussions.get(0).title);
            bundle.putString("TAG_TO_DISCUSSION_WITH_ID", topic.get().discussions.get(0).data_id);

            ActivityUtils.startActivity(bundle, DiscussionListActivity.class);
        }
    }

    /**
     * True only when the owner is the attention feed; a row in the recommend feed returns false.
     */
    public boolean isAttentionPage() {
        if (viewModel instanceof HomeAttentionVM) {
            return true;
        }
        return false;
    }

    public void loadImages() {
        if (topic.get() == null) return;
        if (topic.get().images == null) return;
        // A single image is left out of the strip; only two or more images build cells.
        if (topic.get().images.size() <= 1) {
            return;
        }

        imageItems.clear();
        List<ImageVo> imgs;
        // subList gives a view of the topic's own list, not a copy, holding images 0 to 2.
        if (topic.get().images.size() > 3) {
            imgs = topic.get().images.subList(0, 3);
        } else {
            imgs = topic.get().images;
        }
        images = imgs;
        for (ImageVo img : imgs) {
            // Every cell gets the topic's full image count as text, for example "5" when only
            // three cells are shown.
            ImageItemViewModel2 itemViewModel = new ImageItemViewModel2(viewModel, img, String.valueOf(topic.get().images.size()));
            imageItems.add(itemViewModel);
        }


    }

    /**
     * Opens the topic's detail through the owner, passing the target class from the topic and
     * whether the action was a like (true) or an unlike (false).
     */
    public void praiseTopic(boolean praise) {
        if (viewModel instanceof HomeAttentionVM) {
            ((HomeAttentionVM) viewModel).toTopicDetail(
                    topic.get().id, topic.get().getTopicToClass(), praise);
        } else if (viewModel instanceof HomeRecommendVM) {
            ((HomeRecommendVM) viewModel).toTopicDetail(
                    topic.get().id, topic.get().getTopicToClass(), praise);
        }
    }
}
