/*
 * Holds the bindable state for one comment row in a topic detail list. It wraps a comment bean and
 * builds two child lists from it: image cell view models, and reply view models followed by a
 * footer. The constructor stores the bean and then calls loadImages and loadReplies, both of which
 * read it. Two adapters customize binding: the image adapter loads each thumbnail, flags GIFs,
 * rounds corners by grid position and reports taps; the reply adapter renders each reply as styled
 * clickable text. User actions are forwarded to the owning TopicDetailV2VM, passing this item so
 * the parent can act on it.
 */
package unnamed;

import com.garvivan.forum.BR;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TopicCommentItemViewModel extends ViewModelHolder<TopicDetailV2VM> {

    /**
     * Adapter position of the last image tapped; it is set just before selectComment so the parent
     * can read which image was chosen.
     */
    public int clickedPosition;
    //用于页面row的bean
    public ObservableField<TopicCommentItemBean> comment = new ObservableField<>();
    /**
     * Starts as GONE; loadReplies and addReply switch it to VISIBLE when there are replies.
     */
    public ObservableInt replyVisibility = new ObservableInt(View.GONE);
    //图片数据列表（用于页面赋值）
    public List<ImageVo> images = new ArrayList<>();
    // 该集合主要保存列表中每一个条目的ItemViewModel对象，用于展示。
    public ObservableList<ImageItemViewModel2> imageItems = new ObservableArrayList<>();
    //图片key
    public ItemBinding<ImageItemViewModel2> imageItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_multi_image_list_layout);
    // 该集合主要保存列表中每一个条目的ReplyItemViewModel对象，用于展示。
    public ObservableList<TaggedViewModel> replyItems = new ObservableArrayList<>();
    //评论/回复key
    public ItemBinding<TaggedViewModel> replyItemBinding = ItemBinding.<TaggedViewModel>of((binding, position, item) -> {
        // The layout is chosen from the tag string each item carries ("footer" or "item"), which
        // loadReplies and addReply assign; an item with any other tag gets no layout set here.
        if ("footer".equals(item.getData())) {
            binding.set(BR.viewModel, R.layout.item_reply_in_comment_v2_footer_layout);
        } else if ("item".equals(item.getData())) {
            binding.set(BR.viewModel, R.layout.item_reply_in_comment_v2_list_layout);
        }
    });

    public TopicCommentItemViewModel(@NonNull TopicDetailV2VM viewModel, TopicCommentItemBean comment) {
        super(viewModel);
        this.comment.set(comment);
        // Images are built before replies, and both depend on the bean set on the previous line,
        // so that assignment must come first.
        loadImages();
        loadReplies();
    }

    /**
     * After the default binding, each image cell gets its bitmap, corner rounding and tap
     * handling; a cell whose image field is null keeps only the default binding.
     */
    public final BindingRecyclerViewAdapter<ImageItemViewModel2> imageAdapter = new BindingRecyclerViewAdapter<ImageItemViewModel2>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, ImageItemViewModel2 item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item.image.get() == null) return;
            final ImageVo imageRow = item.image.get();
            final RoundedImageView ivTopicImg = binding.getRoot().findViewById(R.id.imgContent);
            final ShapeTextView rlGit = binding.getRoot().findViewById(R.id.iv_long_picture);
            // Hidden first because bound views can be reused; the GIF label is shown again only
            // when the callback below detects a GIF bitmap.
            rlGit.setVisibility(View.GONE);
            // The callback receives the loaded small image; the view is given the toDisplayBitmap
            // result rather than the raw bitmap.
            ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), imageRow.small_src, ivTopicImg, bitmap -> {
                if (ImageLoader.isGif(bitmap)) {
                    rlGit.setText(StringUtils.getString(R.string.str_gif));
                    rlGit.setVisibility(View.VISIBLE);
                }
                ivTopicImg.setImageBitmap(ImageLoader.toDisplayBitmap(bitmap));
            });
            // Branches are tested in order and the first match wins, giving a 10dp radius on the
            // outer corners of the grid. For example, a single image gets all four corners
            // rounded. With 9 images, positions 0, 2, 6 and 8 each get one rounded corner (first,
            // second, third and fourth argument respectively), and every other position gets 0.
            if (position == 0 && imageItems.size() > 1) {
                ivTopicImg.setCornerRadius(SizeUtils.dp2px(10), 0, 0, 0);
            } else if (position == 0 && imageItems.size() == 1) {
                ivTopicImg.setCornerRadius(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            } else if (position == 0 && imageItems.size() == 4) {
                ivTopicImg.setCornerRadius(SizeUtils.dp2px(10), 0, 0, 0);
            } else if (position == 1 && imageItems.size() == 4) {
                ivTopicImg.setCornerRadius(0, SizeUtils.dp2px(10), 0, 0);
            } else if (position == 2 && imageItems.size() == 4) {
                ivTopicImg.setCornerRadius(0, 0, SizeUtils.dp2px(10), 0);
            } else if (position == 2 && imageItems.size() != 4) {
                ivTopicImg.setCornerRadius(0, SizeUtils.dp2px(10), 0, 0);
            } else if (position == 3 && imageItems.size() <= 6) {
                if (imageItems.size() == 4) {
                    ivTopicImg.setCornerRadius(0, 0, 0, SizeUtils.dp2px(10));
                } else {
                    ivTopicImg.setCornerRadius(0, 0, SizeUtils.dp2px(10), 0);
                }
            } else if (position == 5 && imageItems.size() <= 6) {
                ivTopicImg.setCornerRadius(0, 0, 0, SizeUtils.dp2px(10));
            } else if (position == 6) {
                ivTopicImg.setCornerRadius(0, 0, SizeUtils.dp2px(10), 0);
            } else if (position == 8) {
                ivTopicImg.setCornerRadius(0, 0, 0, SizeUtils.dp2px(10));
            } else {
                ivTopicImg.setCornerRadius(0);
            }
            // A tap records the cell position and hands this whole row to the parent through
            // selectComment.
            ivTopicImg.setOnClickListener(item1 -> {
                clickedPosition = position;
                viewModel.selectComment(TopicCommentItemViewModel.this);
            });
        }
    };

    /**
     * Footer items need nothing beyond the default binding; reply items have their root TextView
     * filled with composed, clickable text.
     */
    public final BindingRecyclerViewAdapter<TaggedViewModel> replyAdapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (item instanceof FooterItemViewModel) {
            } else if (item instanceof TopicCommentRepliesItemVM) {
                TopicCommentRepliesItemVM tcr = (TopicCommentRepliesItemVM) item;
                if (tcr.replies.get() == null) return;
                final TextView textView = (TextView) binding.getRoot();
                final TopicCommentRepliesBean comment = tcr.replies.get();
                // The text is the author nickname, then a reply-to segment only when a reply user
                // with a nickname exists, then a fixed separator and the content. Missing parts
                // become empty strings: author "A", no reply user and content "hi" gives "A", the
                // separator, then "hi".
                String text = (comment.user != null && !StringUtils.isEmpty(comment.user.nickname) ? comment.user.nickname : "") +
                        (comment.replyUser != null && !StringUtils.isEmpty(comment.replyUser.nickname) ? " 回复 " + comment.replyUser.nickname : "") +
                        "：" + (StringUtils.isEmpty(comment.content) ? "" : comment.content);

                // The nickname fallbacks from the text above are repeated here, so the segment
                // strings handed to the helper match the composed text exactly.
                TextSpanHelper.setClickableLinksWithIcons(
                        textView,
                        text,
                        comment.user != null && !StringUtils.isEmpty(comment.user.nickname) ? comment.user.nickname : "",
                        comment.replyUser != null && !StringUtils.isEmpty(comment.replyUser.nickname) ? comment.replyUser.nickname : "",
                        comment.content,
                        Utils.getApp().getColor(R.color.color_cac6d0),
                        Utils.getApp().getColor(R.color.color_f4862f),
                        Utils.getApp().getColor(R.color.color_f4862f),
                        NullSafeUtils.isTrue(comment.userFloorMaster),
                        NullSafeUtils.isTrue(comment.replyUserFloorMaster),
                        Utils.getApp().getDrawable(R.drawable.ic_player_owner_label),
                        new ReplyClickListener() {
                            @Override
                            public void onFirstLinkClick() {
                                // The first link shows the author nickname as a short toast.
                                ToastUtils.showShort(StringUtils.isEmpty(comment.user.nickname) ? "" : comment.user.nickname);
                            }

                            @Override
                            public void onThirdLinkClick() {
                                // The third link opens the full reply view, the same action as the
                                // footer's more-replies tap.
                                onMoreRepliesClick();
                            }

                            @Override
                            public void onSecondLinkClick() {
                                ToastUtils.showShort(StringUtils.isEmpty(comment.replyUser.nickname) ? "" : comment.replyUser.nickname);
                            }
                        });
            }
        }
    };

    /**
     * Commands exposed to the layout; each routes to a private handler below that forwards to the
     * parent view model.
     */
    public BindingCommand<String> commentCommand = new BindingCommand<>(this::onCommentClick);
    public BindingCommand<String> replyCommand = new BindingCommand<>(this::onReplyClick);
    public BindingCommand userCommand = new BindingCommand(this::onUserClick);
    public BindingCommand likeCommand = new BindingCommand(this::onLikeClick);
    public BindingCommand reportCommand = new BindingCommand(this::onReportClick);

    private void onCommentClick() {
        viewModel.onCommentShareClick(this);
    }

    private void onReplyClick() {
        viewModel.openCommentReply(this);
    }

    private void onUserClick() {
        // Without a bean or user there is no id to open, so the tap is ignored.
        if (comment.get() == null || comment.get().userVo == null) return;
        viewModel.openPersonalPage(comment.get().userVo.id);
    }

    private void onLikeClick() {
        EvaluateLikeBean li = new EvaluateLikeBean();
        li.businessId = comment.get().id;
        // An already-liked comment sends the subtract tag and any other comment sends the add tag.
        // likedFlag is not changed here; the parent receives this item along with the request.
        li.operateType = comment.get().likedFlag ? MyReplyVM.operateSubTag : MyReplyVM.operateAddTag;
        viewModel.toggleCommentLike(li, this);
    }

    private void onReportClick() {
        viewModel.openCommentMenu(this);
    }

    /**
     * Inserts the new reply at the top only while fewer than three rows exist, and the footer
     * counts as a row. For example, two replies plus the footer make 3 rows, so nothing is
     * inserted, though replyCount still rises. When there were no replies before, the reply is
     * added without a footer.
     */
    public void addReply(TopicCommentRepliesBean reply) {
        if (replyItems.size() < 3) {
            replyVisibility.set(View.VISIBLE);
            TaggedViewModel item = new TopicCommentRepliesItemVM(viewModel, reply);
            item.setData("item");
            replyItems.add(0, item);
        }
        // Incremented whether or not a row was inserted, so the total stays accurate; the footer's
        // count string was fixed when it was built and is not refreshed here.
        comment.get().replyCount++;
    }


    /**
     * Rebuilds imageItems from the bean's image list, clearing it first so a repeated call does
     * not duplicate cells. A null or empty list leaves images and imageItems untouched. Each cell
     * receives the total count as a string, for example "3" for three images.
     */
    public void loadImages() {
        if (comment.get() == null) return;
        if (comment.get().images != null && comment.get().images.size() > 0) {
            imageItems.clear();
            images = comment.get().images;
            for (ImageVo images : comment.get().images) {
                ImageItemViewModel2 item = new ImageItemViewModel2(viewModel, images, String.valueOf(comment.get().images.size()));
                imageItems.add(item);
            }
            Logger.log("itemImageList===" + imageItems.size());
        }
    }

    /**
     * Adds one tagged row per reply, then a single footer carrying replyCount as a string. With no
     * replies, neither rows nor a footer are added and the section stays hidden.
     */
    public void loadReplies() {
        replyVisibility.set(CollectionUtils.isNotEmpty(comment.get().replies) ? View.VISIBLE : View.GONE);
        if (CollectionUtils.isNotEmpty(comment.get().replies)) {
            for (TopicCommentRepliesBean reply : comment.get().replies) {
                TaggedViewModel item = new TopicCommentRepliesItemVM(viewModel, reply);
                item.setData("item");
                replyItems.add(item);
            }
            TaggedViewModel item = new FooterItemViewModel(viewModel, this, String.valueOf(comment.get().replyCount));
            item.setData("footer");
            replyItems.add(item);
        }
    }

    /**
     * Same action as onReplyClick: opens the reply view for this comment.
     */
    public void onMoreRepliesClick() {
        viewModel.openCommentReply(this);
    }
}
