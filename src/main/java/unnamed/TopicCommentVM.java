/*
 * Backs one forum comment row: holds the comment bean and turns its images and replies into two
 * bindable lists, each with a custom adapter that adds corner rounding, a long-image badge or
 * styled reply text on bind. The constructor stores the bean first and then builds both lists, so
 * the bean must be set before initImages and initReplies run. Every user action, whether a tap
 * inside an adapter or one of the BindingCommands, is forwarded to the hosting view model, which
 * is checked at run time for being a TopicDetailVM or a TopicVideoCommentVM; a host of any other
 * type ignores the action.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;
import com.garvivan.forum.viewmodel.topic.TopicVideoCommentVM;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Manages a single comment in the forum UI.
 * <p>
 * Each instance represents one comment item and optionally its replies.
 * </p>
 */
public class TopicCommentVM extends ViewModelHolder<BaseViewModel> {

    /**
     * Index of the image last tapped in this comment, written by the image adapter just before the
     * host is asked to show its options.
     */
    public int position;
    /**
     * Comment data every handler reads; initReplies, addReply and onLikeClick dereference it
     * without a null check, so it must hold a bean before they run.
     */
    public ObservableField<TopicCommentItemBean> bean = new ObservableField<>();
    /**
     * Same list object as the bean's images once initImages has seen a non-empty list; stays null
     * otherwise.
     */
    public List<ImageVo> images;
    /**
     * Starts hidden; initReplies shows it when the bean has replies, and addReply shows it when a
     * reply is inserted.
     */
    public ObservableInt replyVisibility = new ObservableInt(View.GONE);

    // 评论图片列表
    public BindableList<ImageItemViewModel2> imageItems = new BindableArrayList<>();
    /**
     * Every image item binds through the vm variable to one shared layout.
     */
    public ItemBinding<ImageItemViewModel2> imageItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_multi_image_list_layout);
    /**
     * Reply rows followed by one footer row; each entry's data tag, 'item' or 'footer', selects
     * its layout below.
     */
    public BindableList<TaggedViewModel> replyItems = new BindableArrayList<>();

    /**
     * Chooses the layout per entry from the String tag stored with setData: 'footer' gets the
     * footer layout, 'item' the reply layout. Entries are tagged only by initReplies and addReply,
     * which use just these two values.
     */
    public ItemBinding<TaggedViewModel> replyItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String tag = (String) item.getData();
        if ("footer".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_reply_in_comment_footer_layout);
        } else if ("item".equals(tag)) {
            itemBinding.set(BR.vm, R.layout.item_reply_in_comment_list_layout);
        }
    });

    /**
     * Image adapter that, on each bind, loads the thumbnail, rounds the outer corners of the image
     * group and routes taps to the host.
     */
    public final BindingRecyclerViewAdapter<ImageItemViewModel2> imageAdapter = new BindingRecyclerViewAdapter<ImageItemViewModel2>() {
        // Stores the tapped index in the outer position field before the host reads this view
        // model, so the host can tell which image was pressed; the view argument is not used.
        private void uiImgClick(int p, View clickView) {
            position = p;
            if (getDetailModel(TopicCommentVM.this) instanceof TopicDetailVM) {
                ((TopicDetailVM) getDetailModelForClick(TopicCommentVM.this)).showCommentOptions(TopicCommentVM.this);
            } else if (getVideoModel(TopicCommentVM.this) instanceof TopicVideoCommentVM) {
                ((TopicVideoCommentVM) getVideoModelForClick(TopicCommentVM.this)).showCommentMenu(TopicCommentVM.this);
            }
        }

        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, ImageItemViewModel2 item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            // Items without an image return here, before any loading, corner rounding or click
            // wiring.
            if (item.image.get() == null) {
                return;
            }
            ImageVo imgInfoBean = item.image.get();

            RoundedImageView ImageView2 = (RoundedImageView) (binding.getRoot().findViewById(R.id.imgContent));
            ShapeTextView shapeTextView = (ShapeTextView) (binding.getRoot().findViewById(R.id.iv_long_picture));
            // Loads the small source asynchronously; in the callback, a bitmap that
            // ImageLoader.isPlaceholder reports sets the long-image label and shows the badge, and
            // every bitmap passes through toDisplayBitmap before it is displayed.
            ImageLoader.loadInto(Utils.getApp().getApplicationContext(), imgInfoBean.small_src, ImageView2, bitmap -> {
                if (ImageLoader.isPlaceholder(bitmap)) {
                    shapeTextView.setText(StringUtils.getString(R.string.long_image_label));
                    shapeTextView.setVisibility(View.VISIBLE);
                }
                ImageView2.setImageBitmap(ImageLoader.toDisplayBitmap(bitmap));
            });
            // Rounds 10dp corners by index and total count, in the argument order topLeft,
            // topRight, bottomLeft, bottomRight. With 1 image all four corners are rounded; with
            // 4, positions 0 to 3 take one corner each in that order; with 6, positions 0, 2, 3
            // and 5 do; with 9, positions 0, 2, 6 and 8 do. Any position matching no branch gets
            // radius 0.
            if (position == 0 && imageItems.size() > 1) {
                ImageView2.setCornerRadius(SizeUtils.dp2px(10), 0, 0, 0);
            } else if (position == 0 && imageItems.size() == 1) {
                ImageView2.setCornerRadius(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            } else if (position == 0 && imageItems.size() == 4) {
                ImageView2.setCornerRadius(SizeUtils.dp2px(10), 0, 0, 0);
            } else if (position == 1 && imageItems.size() == 4) {
                ImageView2.setCornerRadius(0, SizeUtils.dp2px(10), 0, 0);
            } else if (position == 2 && imageItems.size() == 4) {
                ImageView2.setCornerRadius(0, 0, SizeUtils.dp2px(10), 0);
            } else if (position == 2 && imageItems.size() != 4) {
                ImageView2.setCornerRadius(0, SizeUtils.dp2px(10), 0, 0);
            } else if (position == 3 && imageItems.size() <= 6) {
                if (imageItems.size() == 4) {
                    ImageView2.setCornerRadius(0, 0, 0, SizeUtils.dp2px(10));
                } else {
                    ImageView2.setCornerRadius(0, 0, SizeUtils.dp2px(10), 0);
                }
            } else if (position == 5 && imageItems.size() <= 6) {
                ImageView2.setCornerRadius(0, 0, 0, SizeUtils.dp2px(10));
            } else if (position == 6) {
                ImageView2.setCornerRadius(0, 0, SizeUtils.dp2px(10), 0);
            } else if (position == 8) {
                ImageView2.setCornerRadius(0, 0, 0, SizeUtils.dp2px(10));
            } else {
                ImageView2.setCornerRadius(0);
            }
            // Captures this bind's position parameter, which shadows the outer field, and hands it
            // to uiImgClick on tap.
            ImageView2.setOnClickListener(v -> {
                uiImgClick(position, v);
            });
        }
    };

    /**
     * Reply adapter that styles each reply row's text on bind; footer rows get only the default
     * binding.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> replyAdapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            // Footer rows need nothing beyond the default variable binding already done by super.
            if (item instanceof CommentReplyFooterViewModel) {

            } else if (item instanceof CommentRepliesViewModel) {
                CommentRepliesViewModel itemViewModel = (CommentRepliesViewModel) item;
                if (itemViewModel.replies.get() != null) {
                    // The reply layout's root view is itself the TextView.
                    TextView textView = (TextView) binding.getRoot();
                    TopicCommentRepliesBean replies = itemViewModel.replies.get();
                    // A missing user or an empty nickname falls back to an empty string, as does
                    // missing content below.
                    String username = replies.user != null && !StringUtils.isEmpty(replies.user.nickname) ? replies.user.nickname : "";
                    String replyString = replies.replyUser != null && !StringUtils.isEmpty(replies.replyUser.nickname) ? " 回复 " + replies.replyUser.nickname : "";
                    String content = StringUtils.isEmpty(replies.content) ? "" : replies.content;
                    // For user A replying to user B with content hi the text is 'A 回复 B：hi'; with
                    // no reply user it is 'A：hi'.
                    String text = username + replyString + "：" + content;
                    String nickName = replies.user != null && !StringUtils.isEmpty(replies.user.nickname) ? replies.user.nickname : "";
                    String replyNickName = replies.replyUser != null && !StringUtils.isEmpty(replies.replyUser.nickname) ? replies.replyUser.nickname : "";
                    // Unlike content above, this is the raw field and may be null.
                    String content1 = replies.content;
                    // Passes the composed text together with the two names and the raw content,
                    // three colours (theme primary, then secondary twice), each party's
                    // floor-master flag, the owner icon and a listener for the three link areas.
                    TextSpanHelper.setClickableLinksWithIcons(textView, text, nickName, replyNickName, content1, Utils.getApp().getColor(R.color.theme_primary), Utils.getApp().getColor(R.color.secondary_text), Utils.getApp().getColor(R.color.secondary_text),
                            NullSafeUtils.isTrue(replies.userFloorMaster),
                            NullSafeUtils.isTrue(replies.replyUserFloorMaster),
                            Utils.getApp().getDrawable(R.drawable.ic_building_owner), new ReplyClickListener() {
                                @Override
                                public void onFirstLinkClick() {
                                    // The first link shows the replying user's nickname as a short
                                    // toast.
                                    ToastUtils.showShort(StringUtils.isEmpty(replies.user.nickname) ? "" : replies.user.nickname);
                                }

                                @Override
                                public void onThirdLinkClick() {
                                    // The third link opens the reply entry on the host, through
                                    // onCommentDelete.
                                    onCommentDelete();
                                }

                                @Override
                                public void onSecondLinkClick() {
                                    // The second link toasts the nickname of the user being
                                    // replied to.
                                    ToastUtils.showShort(StringUtils.isEmpty(replies.replyUser.nickname) ? "" : replies.replyUser.nickname);
                                }

                            });
                }
            }
        }

    };

    /**
     * Stores the bean before building the lists, because initImages and initReplies both read it;
     * topic must be non-null, since initReplies reads its replies without a null check.
     */
    public TopicCommentVM(@NonNull BaseViewModel viewModel, TopicCommentItemBean topic) {
        super(viewModel);
        bean.set(topic);
        initImages();
        initReplies();
    }

    /**
     * These four accessors all return the same host view model; the image adapter uses them to
     * reach it from its anonymous class.
     */
    public static BaseViewModel getDetailModel(TopicCommentVM topicCommentVM) {
        return topicCommentVM.viewModel;
    }

    public static BaseViewModel getDetailModelForClick(TopicCommentVM topicCommentVM) {
        return topicCommentVM.viewModel;
    }

    public static BaseViewModel getVideoModel(TopicCommentVM topicCommentVM) {
        return topicCommentVM.viewModel;
    }

    public static BaseViewModel getVideoModelForClick(TopicCommentVM topicCommentVM) {
        return topicCommentVM.viewModel;
    }

    /**
     * Each command runs the private handler in its lambda: onCreateCommand runs onCreateTopic,
     * onUserClickCommand runs onReplyClick and onReplyTextCommand runs onCommentClick.
     */
    public BindingCommand onCreateCommand = new BindingCommand(() -> onCreateTopic());
    public BindingCommand<String> onUserClickCommand = new BindingCommand(() -> onReplyClick());
    public BindingCommand<String> onReplyTextCommand = new BindingCommand<String>(() -> onCommentClick());

    /**
     * onLikeCommand runs onUserClick, which opens the commenter's personal page, and
     * onDeleteCommand runs onLikeClick, which sends a like toggle.
     */
    public BindingCommand onLikeCommand = new BindingCommand(() -> onUserClick());
    public BindingCommand onDeleteCommand = new BindingCommand(() -> onLikeClick());

    /**
     * Asks a detail host to show comment actions, or a video host to select this comment.
     */
    private void onCreateTopic() {
        if (viewModel instanceof TopicDetailVM) {
            ((TopicDetailVM) viewModel).showCommentActions(this);
        } else if (viewModel instanceof TopicVideoCommentVM) {
            ((TopicVideoCommentVM) viewModel).selectComment(this);
        }
    }

    /**
     * Forwards this comment to the host's share flow.
     */
    private void onReplyClick() {
        if (viewModel instanceof TopicDetailVM) {
            ((TopicDetailVM) viewModel).shareCommentDetail(this);
        } else if (viewModel instanceof TopicVideoCommentVM) {
            ((TopicVideoCommentVM) viewModel).prepareCommentShare(this);
        }
    }

    /**
     * Opens the reply entry for this comment on the host.
     */
    private void onCommentClick() {
        if (viewModel instanceof TopicDetailVM) {
            ((TopicDetailVM) viewModel).openReply(this);
        } else if (viewModel instanceof TopicVideoCommentVM) {
            ((TopicVideoCommentVM) viewModel).openReplyPage(this);
        }
    }

    private void onUserClick() {
        // Returns without a bean, a user or a non-empty user id, so the host never receives an
        // empty id.
        if (bean.get() == null || bean.get().userVo == null || StringUtils.isEmpty(bean.get().userVo.id)) {
            return;
        }
        if (viewModel instanceof TopicDetailVM) {
            ((TopicDetailVM) viewModel).openPersonalPage(bean.get().userVo.id);
        } else if (viewModel instanceof TopicVideoCommentVM) {
            ((TopicVideoCommentVM) viewModel).openPersonalPage(bean.get().userVo.id);
        }
    }

    private void onLikeClick() {
        // The local bean shadows the field, hence this.bean for the comment. An already liked
        // comment sends the subtract tag, otherwise the add tag: likedFlag true gives
        // MyReplyVM.operateSubTag. likedFlag is not changed here; the host receives the request
        // together with this view model.
        EvaluateLikeBean bean = new EvaluateLikeBean();
        bean.businessId = this.bean.get().id;
        bean.operateType = this.bean.get().likedFlag ? MyReplyVM.operateSubTag : MyReplyVM.operateAddTag;
        if (viewModel instanceof TopicDetailVM) {
            ((TopicDetailVM) viewModel).toggleCommentLike(bean, this);
        } else if (viewModel instanceof TopicVideoCommentVM) {
            ((TopicVideoCommentVM) viewModel).likeEvaluate(bean, this);
        }

    }


    /**
     * 添加评论 回复
     */
    public void addReply(TopicCommentRepliesBean replies) {
        // Inserts the new reply at the top only while the list holds fewer than 3 entries, footer
        // included: with 2 replies plus the footer the list has 3 entries and the reply is not
        // shown. The reply count is raised in every case.
        if (replyItems.size() < 3) {
            replyVisibility.set(View.VISIBLE);
            TaggedViewModel itemViewModel = new CommentRepliesViewModel(viewModel, replies);
            itemViewModel.setData("item");
            replyItems.add(0, itemViewModel);
        }
        bean.get().replyCount++;
    }

    /**
     * Rebuilds the image items only for a non-empty list; a null or empty list returns without
     * clearing, leaving any earlier items in place. Each item is given the total image count as a
     * string, for example '3' for three images.
     */
    public void initImages() {
        if (bean.get() == null) {
            return;
        }
        if (bean.get().images != null && bean.get().images.size() > 0) {
            imageItems.clear();
            images = bean.get().images;
            for (ImageVo image : images) {
                ImageItemViewModel2 itemViewModel = new ImageItemViewModel2(viewModel, image, String.valueOf(bean.get().images.size()));
                imageItems.add(itemViewModel);
            }
        }
    }


    /**
     * Appends without clearing, so each extra call adds another full set of replies and a second
     * footer. The footer is built only when replies exist and carries replyCount as it stands at
     * that moment, for example '12'.
     */
    public void initReplies() {
        replyVisibility.set(CollectionUtils.isNotEmpty(bean.get().replies) ? View.VISIBLE : View.GONE);
        if (CollectionUtils.isNotEmpty(bean.get().replies)) {
            // 设置评论回复
            for (TopicCommentRepliesBean info : bean.get().replies) {
                TaggedViewModel itemViewModel = new CommentRepliesViewModel(viewModel, info);
                itemViewModel.setData("item");
                replyItems.add(itemViewModel);
            }
            // 添加底部项
            TaggedViewModel block = new CommentReplyFooterViewModel(viewModel, this, String.valueOf(bean.get().replyCount));
            block.setData("footer");
            replyItems.add(block);
        }
    }

    /**
     * Opens the reply entry on the host exactly as onCommentClick does.
     */
    public void onCommentDelete() {
        if (viewModel instanceof TopicDetailVM) {
            ((TopicDetailVM) viewModel).openReply(this);
        } else if (viewModel instanceof TopicVideoCommentVM) {
            ((TopicVideoCommentVM) viewModel).openReplyPage(this);
        }

    }
}
