/*
 * View model for one post row with up to three preview images. The constructor derives the
 * visibility flags from the host view model's class and the logged-in user id, then builds one
 * ImageItemViewModel2 per preview. The preview adapter loads each thumbnail and may add a count,
 * GIF or long-image label. Clicks and bound commands are forwarded to the host, and most actions
 * take effect only when the host is a TopicListVM or GameDetailVM.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;
import com.garvivan.forum.viewmodel.topic.TopicListVM;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableArrayList;

//帖子列表项 ViewModel（含预览图片）
public class TopicImageItemVM extends ViewModelHolder<BaseViewModel> {

    //是否显示帖子列表
    public ObservableInt listVisibility = new ObservableInt(View.GONE);
    //是否显示帖子详情的主题
    public ObservableInt detailVisibility = new ObservableInt(View.VISIBLE);
    //是否显示owner控件
    public ObservableInt ownerVisibility = new ObservableInt(View.GONE);
    //帖子对象
    public ObservableField<TopicListItemBean> topicItem = new ObservableField<>();
    // 预览图片
    public ObservableList<ImageItemViewModel2> itemViewModels = new ObservableArrayList<>();
    /**
     * Binds each preview view model to the BR.vm variable of the multi-image item layout.
     */
    public ItemBinding<ImageItemViewModel2> itemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_multi_image_layout);

    /**
     * Holds the first three images, or the whole list when there are three or fewer. Stays null
     * when loadImages returns early.
     */
    public List<ImageVo> previewImages;
    public List<ImageVo> allImages;
    /**
     * Preview position last tapped, written by onImageClicked before the host is notified.
     */
    public int clickedIndex;

    public TopicImageItemVM(@NonNull BaseViewModel viewModel, TopicListItemBean topicItem) {
        super(viewModel);
        // The two flags are opposites. A TopicListVM host shows the list part and hides the detail
        // part; any other host does the reverse.
        this.listVisibility.set(viewModel instanceof TopicListVM ? View.VISIBLE : View.GONE);
        this.detailVisibility.set(viewModel instanceof TopicListVM ? View.GONE : View.VISIBLE);

        // With no logged-in user id, the owner view is shown. Otherwise it shows only for a post
        // whose author has a non-empty id different from the current user's.
        if (TextUtils.isEmpty(AppPreferences.getUserId())) {
            this.ownerVisibility.set(View.VISIBLE);
        } else {
            if (topicItem.user != null && !TextUtils.isEmpty(topicItem.user.id) && !topicItem.user.id.equals(AppPreferences.getUserId())) {
                this.ownerVisibility.set(View.VISIBLE);
            } else {
                this.ownerVisibility.set(View.GONE);
            }
        }

        this.topicItem.set(topicItem);
        // Must follow topicItem.set, because loadImages reads the post back from the observable
        // field.
        loadImages();
    }

    // 用于图片适配器
    private void setImageOverlay(int position, ShapeTextView imgOverlay, ImageVo item, RoundedImageView imageView, Bitmap bitmap) {
        boolean isLongImg = ImageLoader.isLongImage(bitmap);
        // 超过三张时在第三张上显示剩余数量
        if (topicItem.get().images.size() > 3 && position == 2) {
            imgOverlay.setText("+" + (topicItem.get().images.size() - 3));
            imgOverlay.setVisibility(View.VISIBLE);
        } else if (item.src.endsWith(".gif")) {
            imgOverlay.setText(Utils.getApp().getString(R.string.gif_label));
            imgOverlay.setVisibility(View.VISIBLE);
        } else if (isLongImg) {
            imgOverlay.setText(Utils.getApp().getString(R.string.gallery_view_advanced_type_long_img));
            imgOverlay.setVisibility(View.VISIBLE);
        } else {
            imgOverlay.setVisibility(View.GONE);
        }

        imageView.setImageBitmap(ImageLoader.processBitmap(bitmap));
    }

    // 用于图片适配器
    private void onImageClicked(int position, View v) { // 图片点击事件
        clickedIndex = position;
        if (viewModel instanceof TopicListVM) {
            ((TopicListVM) viewModel).emitItemSelected(this);
        }
    }

    // 预览图片列表的适配器
    public final BindingRecyclerViewAdapter<ImageItemViewModel2> imageAdapter =
            new BindingRecyclerViewAdapter<ImageItemViewModel2>() {
                @Override
                @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
                public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, ImageItemViewModel2 item) {
                    super.onBindBinding(binding, variableId, layoutRes, position, item);
                    // Items without an image keep only the base binding, with no load, corners or
                    // click listener.
                    if (item.image.get() == null) return;

                    final ImageVo picUrl = item.image.get();

                    final ShapeTextView imgOverlay = binding.getRoot().findViewById(R.id.tv_overlay);
                    final RoundedImageView imageView = binding.getRoot().findViewById(R.id.riv_image);

                    // The overlay and the displayed bitmap are set in the callback, from the
                    // loaded small_src bitmap.
                    ImageLoader.loadBitmap(Utils.getApp(), picUrl.small_src, imageView, bitmap -> setImageOverlay(position, imgOverlay, picUrl, imageView, bitmap));

                    // The first preview gets 10dp on its top-left and bottom-left corners, and the
                    // last preview on its top-right and bottom-right. Position 0 is tested first,
                    // so previewImages is read only for later positions.
                    if (position == 0) {
                        imageView.setCornerRadius(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
                    } else if (position == previewImages.size() - 1) {
                        imageView.setCornerRadius(0, SizeUtils.dp2px(10), 0,
                                SizeUtils.dp2px(10));
                    } else {
                        imageView.setCornerRadius(0);
                    }

                    // The listener captures this bind's position, so clickedIndex becomes the
                    // index the view was bound at.
                    imageView.setOnClickListener(v -> onImageClicked(position, v));
                }
            };

    //收藏
    public BindingCommand<String> clickCommand = new BindingCommand<>(() -> {
        onCollect();
    });
    public BindingCommand imageCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
            // Opens the post detail with isShow set to true.
            requestComments(true);
        }
    });


    //评论
    public BindingCommand<String> replyCommand = new BindingCommand<>(() -> {
        onCommentClick();
    });
    //用户
    public BindingCommand<String> userCommand = new BindingCommand<>(() -> {
        onUserClick();
    });
    //举报删除
    public BindingCommand<String> refreshCommand = new BindingCommand<>(() -> {
        onReport();
    });
    //分享
    public BindingCommand<String> shareCommand = new BindingCommand<>(() -> {
        onShare();
    });
    //图片区域点击
    public BindingCommand imageClickCommand = new BindingCommand<>(() -> {
        onImageClick();
    });

    // 帖子点击事件：按类型打开详情
    private void onCollect() {
        // Sends the post id and type to onTopicTypeSelected on either host class. Any other host
        // ignores the click.
        if (viewModel instanceof TopicListVM) {
            ((TopicListVM) viewModel).onTopicTypeSelected(topicItem.get().id, topicItem.get().type);
        } else if (viewModel instanceof GameDetailVM) {
            ((GameDetailVM) viewModel).onTopicTypeSelected(topicItem.get().id, topicItem.get().type);
        }
    }

    // 关注点击事件
    private void onCommentClick() {
        if (viewModel instanceof TopicListVM) {
            ((TopicListVM) viewModel).followUser(this);
        }
    }

    // 用户点击事件
    private void onUserClick() {
        // With no post or author there is no id to open, so a toast is shown and nothing is
        // dispatched.
        if (topicItem == null || topicItem.get() == null || topicItem.get().user == null) {
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.canot_post), 5);
            return;
        }
        Logger.log("topicItem.get().user.id=" + topicItem.get().user.id);
        if (viewModel instanceof TopicListVM) {
            ((TopicListVM) viewModel).navigateToPersonal(topicItem.get().user.id);
        } else if (viewModel instanceof GameDetailVM) {
            ((GameDetailVM) viewModel).openUserProfile(topicItem.get().user.id);
        }
    }

    // 分享点击事件
    private void onReport() {
        if (viewModel instanceof TopicListVM) {
            ((TopicListVM) viewModel).shareTopicItem(this);
        }
    }

    //点赞点击事件
    private void onShare() {
        // A TopicListVM host gets toggleLike and a GameDetailVM host gets toggleTopicLike, each
        // with this item.
        if (viewModel instanceof TopicListVM) {
            ((TopicListVM) viewModel).toggleLike(this);
        }
        if (viewModel instanceof GameDetailVM) {
            ((GameDetailVM) viewModel).toggleTopicLike(this);
        }
    }

    //图片区域点击事件
    private void onImageClick() {
        if (viewModel instanceof TopicListVM) {
            ((TopicListVM) viewModel).emitItemSelected(this);
        }
    }

    // 加载帖子主题的图片展示列表
    public void loadImages() {
        if (topicItem.get() == null) {
            return;
        }
        // With no image list or only one image, no previews are built and any existing
        // itemViewModels are left unchanged.
        if (topicItem.get().images == null || topicItem.get().images.size() <= 1) {
            return;
        }

        // Clearing first keeps a repeated call from adding duplicate previews.
        itemViewModels.clear();

        // 根据图片总数设置子 imageItemViewModel2 个数
        previewImages = topicItem.get().images.size() > 3 ? topicItem.get().images.subList(0, 3) :
                topicItem.get().images;
        allImages = topicItem.get().images;

        // Each preview gets the total image count as a string; all three previews of a 5-image
        // post get "5".
        for (ImageVo image : previewImages) {
            ImageItemViewModel2 itemViewModel = new ImageItemViewModel2(viewModel, image,
                    String.valueOf(topicItem.get().images.size()));
            itemViewModels.add(itemViewModel);
        }
    }

    /**
     * 请求评论
     */
    public void requestComments(boolean isShow) {
        // isShow is passed through unchanged. Hosts of any other class do nothing.
        if (viewModel instanceof TopicListVM) {
            ((TopicListVM) viewModel).navigateToTopicDetail(topicItem.get().id,
                    topicItem.get().getTopicToClass(), isShow);
        } else if (viewModel instanceof GameDetailVM) {
            ((GameDetailVM) viewModel).openTopicDetail(topicItem.get().id, topicItem.get().getTopicToClass(), isShow);
        }
    }
}
