/*
 * View model for one topic row that wraps a TopicListItemBean for data binding. The constructor
 * wires click commands, sets visibility flags from the parent view model's type and the stored
 * user id, stores the item and builds the image list through updateImages. A custom adapter binds
 * each image tile's picture, overlay label, corner shape and click handler. Clicks and refreshes
 * forward this item to the parent when it is a DiscussionChildListVM, and opening and refreshing a
 * topic also reach a GameDetailVM; under any other parent they do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;
import com.garvivan.forum.viewmodel.topic.DiscussionChildListVM;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableArrayList;

public class TopicItemViewModel extends ViewModelHolder<BaseViewModel> {
    /**
     * discussionVisibility and gameVisibility are set as opposites in the constructor: discussion
     * shows only under a DiscussionChildListVM, and game shows under any other parent.
     */
    public ObservableInt discussionVisibility = new ObservableInt(View.GONE);
    public ObservableInt gameVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Stays GONE until the constructor applies the logged-in and author rules.
     */
    public ObservableInt replyVisibility = new ObservableInt(View.GONE);
    public ObservableField<TopicListItemBean> topicItem = new ObservableField<>();

    /**
     * First three images at most, set only by updateImages when the topic has more than one; the
     * adapter uses its size to find the last tile.
     */
    public List<ImageVo> visibleImages;
    //点击位置
    public int clickedPosition;

    /**
     * Full image list of the topic, set alongside visibleImages.
     */
    public List<ImageVo> allImages;
    // 定义图片数据
    public ObservableList<ImageItemViewModel2> imageItems = new ObservableArrayList<>();
    // 定义每个条目绑定的layout
    public ItemBinding<ImageItemViewModel2> imageItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_multi_image_layout);

    /**
     * Binds each image tile: the picture and overlay label are set inside the async bitmap
     * callback, while corners and the click handler are set at once.
     */
    public final BindingRecyclerViewAdapter<ImageItemViewModel2> imageAdapter = new BindingRecyclerViewAdapter<ImageItemViewModel2>() {
        //自定义 adapter
        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, ImageItemViewModel2 item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // Tiles without an image only get the default binding.
            if (item.image.get() == null) return;

            ImageVo imageVo = item.image.get();
            ShapeTextView tv = binding.getRoot().findViewById(R.id.tv_overlay);
            RoundedImageView riv = binding.getRoot().findViewById(R.id.riv_image);
            // Overlay priority: the third tile of a topic with more than three images shows the
            // hidden count, else a .gif source shows the GIF label, else a long bitmap shows the
            // long-picture label, else the overlay is hidden. Example: seven images give "+4" on
            // position 2.
            ImageLoader.loadBitmap(Utils.getApp(), imageVo.src, riv, bitmap -> {
                boolean isLongImage = ImageLoader.isLongImage(bitmap);
                if (topicItem.get().images.size() > 3 && position == 2) {
                    tv.setText("+" + (topicItem.get().images.size() - 3));
                    tv.setVisibility(View.VISIBLE);
                } else if (imageVo.src.endsWith(".gif")) {
                    tv.setText(Utils.getApp().getString(R.string.text_gif));
                    tv.setVisibility(View.VISIBLE);
                } else if (isLongImage) {
                    tv.setText(Utils.getApp().getString(R.string.text_long_pic));
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }

                riv.setImageBitmap(ImageLoader.processBitmap(bitmap));
            });
            // The four values are top-left, top-right, bottom-left and bottom-right radii, so the
            // first tile rounds its left side by 10 dp and the last rounds its right side. Middle
            // tiles are square; with two images, tile 0 is left-rounded and tile 1 right-rounded.
            if (position == 0) {
                riv.setCornerRadius(SizeUtils.dp2px(10), 0.0f, SizeUtils.dp2px(10), 0.0f);
            } else {
                if (position == visibleImages.size() - 1) {
                    riv.setCornerRadius(0.0f, SizeUtils.dp2px(10), 0.0f, SizeUtils.dp2px(10));
                } else {
                    riv.setCornerRadius(0.0f);
                }
            }

            // The tile's position is captured so onImageClicked can record which image was tapped.
            riv.setOnClickListener(v -> onImageClicked(position, v));
        }
    };

    public BindingCommand<String> openTopicCommand;
    //刷新当前帖子
    public BindingCommand refreshCommand;
    public BindingCommand<String> replyCommand;
    public BindingCommand<String> userClickCommand;
    public BindingCommand<String> likeCommand;
    public BindingCommand<String> shareCommand;
    public BindingCommand imageCommand;

    public TopicItemViewModel(@NonNull BaseViewModel viewModel, TopicListItemBean item) {
        super(viewModel);
        this.openTopicCommand = new BindingCommand<>(this::openTopic);
        // Refreshing from the bound command always passes true as isDelayFinish.
        this.refreshCommand = new BindingCommand(new VoidAction() {
            @Override
            public void call() {
                refresh(true);
            }
        });
        this.replyCommand = new BindingCommand<>(this::onReplyClick);
        this.userClickCommand = new BindingCommand<>(this::onUserClick);
        this.likeCommand = new BindingCommand<>(this::onLikeClick);
        this.shareCommand = new BindingCommand<>(this::onShareClick);
        this.imageCommand = new BindingCommand<>(this::onImageClick);

        discussionVisibility.set(viewModel instanceof DiscussionChildListVM ? View.VISIBLE : View.GONE);
        gameVisibility.set(viewModel instanceof DiscussionChildListVM ? View.GONE : View.VISIBLE);

        // With no stored user id the reply control shows. With one, it shows only when the author
        // has a non-empty id that differs from the current user, so a user's own topic or one
        // without an author hides it.
        if (TextUtils.isEmpty(AppPreferences.getUserId())) {
            replyVisibility.set(View.VISIBLE);
        } else {
            if (item.user != null && !TextUtils.isEmpty(item.user.id)
                    && !item.user.id.equals(AppPreferences.getUserId())) {
                replyVisibility.set(View.VISIBLE);
            } else {
                replyVisibility.set(View.GONE);
            }
        }

        // The item is stored before updateImages, which returns early when topicItem is empty.
        this.topicItem.set(item);

        updateImages();
    }

    /**
     * Bound to replyCommand but forwards to toggleFollow on a DiscussionChildListVM parent.
     */
    private void onReplyClick() {
        if (viewModel instanceof DiscussionChildListVM) {
            ((DiscussionChildListVM) viewModel).toggleFollow(this);
        }
    }

    private void onLikeClick() {
        if (viewModel instanceof DiscussionChildListVM) {
            ((DiscussionChildListVM) viewModel).toggleLike(this);
        }
    }

    /**
     * With an author, logs and forwards the author id (only under a DiscussionChildListVM);
     * without one, shows the not-logged-in string as a toast with the extra argument 5.
     */
    private void onUserClick() {
        if (topicItem != null && topicItem.get() != null && topicItem.get().user != null) {
            Logger.log("topicItem.get().user.id=" + topicItem.get().user.id);
            if (viewModel instanceof DiscussionChildListVM) {
                ((DiscussionChildListVM) viewModel).toPersonalPage(topicItem.get().user.id);
            }
        } else {
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.text_not_login), 5);
        }
    }

    private void onShareClick() {
        if (viewModel instanceof DiscussionChildListVM) {
            ((DiscussionChildListVM) viewModel).onShareClick(this);
        }
    }

    /**
     * Unlike onImageClicked, this leaves clickedPosition at whatever an earlier tile click set.
     */
    private void onImageClick() {
        if (viewModel instanceof DiscussionChildListVM) {
            ((DiscussionChildListVM) viewModel).postSelectedItem(this);
        }
    }

    /**
     * clickedPosition is written before the item is posted, so the parent can read the tapped
     * index from this item.
     */
    private void onImageClicked(int position, View v) {
        this.clickedPosition = position;
        if (viewModel instanceof DiscussionChildListVM) {
            ((DiscussionChildListVM) viewModel).postSelectedItem(this);
        }
    }

    /**
     * Runs only for topics with more than one image, clearing imageItems first so repeated calls
     * do not duplicate entries. Example: five images give visibleImages as subList(0, 3) and three
     * image items each labelled "5". A single image or a null list leaves the earlier images state
     * as it was.
     */
    public void updateImages() {
        if (topicItem.get() == null) return;
        // 仅在多于一张图片时添加图片列表
        if (topicItem.get().images != null && topicItem.get().images.size() > 1) {
            imageItems.clear();
            this.visibleImages = topicItem.get().images.size() > 3 ? topicItem.get().images.subList(0, 3) : topicItem.get().images;
            this.allImages = topicItem.get().images;
            for (ImageVo imageVo : visibleImages) {
                ImageItemViewModel2 imageItem = new ImageItemViewModel2(this.viewModel, imageVo, String.valueOf(topicItem.get().images.size()));
                imageItems.add(imageItem);
            }
        }
    }

    // 打开帖子
    private void openTopic() {
        // Passes the topic id and type to whichever of the two supported parent types is present.
        if (viewModel instanceof DiscussionChildListVM) {
            ((DiscussionChildListVM) viewModel).onTopicTypeSelected(topicItem.get().id, topicItem.get().type);
        } else if (viewModel instanceof GameDetailVM) {
            ((GameDetailVM) viewModel).onTopicTypeSelected(topicItem.get().id, topicItem.get().type);
        }
    }

    /**
     * 每个帖子自刷新
     */
    public void refresh(boolean isDelayFinish) {
        // The discussion parent receives the id, target class and flag through toTopicDetail, and
        // the game parent through openTopicDetail.
        if (viewModel instanceof DiscussionChildListVM) {
            ((DiscussionChildListVM) viewModel).toTopicDetail(topicItem.get().id, topicItem.get().getTopicToClass(), isDelayFinish);
        } else if (viewModel instanceof GameDetailVM) {
            ((GameDetailVM) viewModel).openTopicDetail(topicItem.get().id, topicItem.get().getTopicToClass(), isDelayFinish);
        }
    }
}
