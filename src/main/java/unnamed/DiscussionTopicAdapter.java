/*
 * Binds topic rows through data binding, then styles each row by hand from its TopicListItemBean.
 * It sets colours and text limits chosen by the type of the screen's view model, and the content
 * text, plain or built from typed segments. It also sets a plate label, one of video, single image
 * or image grid, the follow button and the like icon. bindSeparateContent assembles segmented
 * content into the ExpandTextView with clickable user, discussion and game links. Clicks on the
 * content go to the TopicTypeCallback with the topic's id and type.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.DiscussionListActivity;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;
import com.garvivan.forum.viewmodel.topic.DiscussionChildListVM;
import com.garvivan.forum.viewmodel.topic.DiscussionListVM;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class DiscussionTopicAdapter extends BindingRecyclerViewAdapter<TopicItemViewModel> {
    /**
     * Gets the topic id and type when a row's content text is clicked; when null, those clicks do
     * nothing.
     */
    public TopicTypeCallback listener;
    /**
     * The plate this list belongs to; a row from another plate gets that plate's title prepended
     * to its own title, and an empty value turns the label off.
     */
    public String plateId;
    /**
     * Only its runtime type is read: it picks the colour scheme, the content width and the line
     * limit.
     */
    public BaseViewModel viewModel;

    public DiscussionTopicAdapter(TopicTypeCallback listener, String plateId, BaseViewModel viewModel) {
        this.listener = listener;
        this.plateId = plateId;
        this.viewModel = viewModel;
    }


    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TopicItemViewModel itemViewModel) {
        // The library binds the item first, so everything after overrides view state by hand; a
        // row with no topic keeps only the library binding.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, itemViewModel);
        if (itemViewModel.topicItem.get() == null) return;

        View view = binding.getRoot();
        ExpandTextView topicContent = view.findViewById(R.id.topic_content);
        TopicListItemBean bean = itemViewModel.topicItem.get();

        ImageView singleImage = view.findViewById(R.id.image_container);
        ConstraintLayout singleImageContainer = view.findViewById(R.id.image_box);
        RecyclerView multiImageList = view.findViewById(R.id.multi_image_list);

        ConstraintLayout videoLayoutContainer = view.findViewById(R.id.cl_video_layout);
        ConstraintLayout topViewLayout = view.findViewById(R.id.top_layout);

        RoundedImageView videoImageBox = view.findViewById(R.id.iv_video_image);
        AppCompatTextView videoTitle = view.findViewById(R.id.tv_video_title);
        AppCompatTextView videoLength = view.findViewById(R.id.tv_video_duration);
        ShapeTextView lGifLabel = view.findViewById(R.id.l_gif);
        TextView topicTitle = view.findViewById(R.id.topic_title);
        AppCompatTextView tvNickName = view.findViewById(R.id.tv_nickname);
        AppCompatTextView tvTimestamp = view.findViewById(R.id.tv_timestamp);
        AppCompatTextView likeTextView = binding.getRoot().findViewById(R.id.tv_like);
        ShapeTextView followBtn = binding.getRoot().findViewById(R.id.tv_attention_user);

        // Only DiscussionListVM (light) and GameDetailVM (dark) recolour the row; other screens
        // keep the layout's colours.
        if (viewModel instanceof DiscussionListVM) {
            topicTitle.setTextColor(ColorUtils.getColor(R.color.c_dark_gray));
            topicContent.setTextColor(ColorUtils.getColor(R.color.c_common_black));
            view.setBackgroundColor(ColorUtils.getColor(R.color.c_common_white));
            tvNickName.setTextColor(ColorUtils.getColor(R.color.c_gray6));

            tvTimestamp.setTextColor(ColorUtils.getColor(R.color.c_dark_gray));
        } else if (viewModel instanceof GameDetailVM) {
            topicTitle.setTextColor(ColorUtils.getColor(R.color.c_common_white));
            topicContent.setTextColor(ColorUtils.getColor(R.color.c_common_white));
            view.setBackgroundColor(ColorUtils.getColor(R.color.c_2b3045));
            tvNickName.setTextColor(ColorUtils.getColor(R.color.c_common_white));

            tvTimestamp.setTextColor(ColorUtils.getColor(R.color.c_common_white));
        }

        // Content shows when plain content applies (non-empty content with type null or MIX) or
        // segmented content applies (non-empty contentSeparate with type SEPARATE_IMAGE or
        // SEPARATE_VIDEO). Example: SEPARATE_IMAGE with empty content but two segments fails the
        // first test and passes the second, so it is visible.
        Boolean isNotContent = StringUtils.isEmpty(bean.content) || (bean.type != null && !TopicTypeEnum.MIX.equals(bean.type));
        Boolean isNotSeparateContent = !CollectionUtils.isNotEmpty(bean.contentSeparate) || bean.type == null || !(TopicTypeEnum.SEPARATE_IMAGE.equals(bean.type) || TopicTypeEnum.SEPARATE_VIDEO.equals(bean.type));
        if (!isNotContent) {
            topicContent.setVisibility(View.VISIBLE);
        } else if (!isNotSeparateContent) {
            topicContent.setVisibility(View.VISIBLE);
        } else {
            topicContent.setVisibility(View.GONE);
        }

        // Width and line limit are set before the text in the switch below; other screens leave
        // both as the view already has them.
        if (viewModel instanceof DiscussionChildListVM) {
            topicContent.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(17 * 2f));
            //app内的话题流 内容预览最多三行
            topicContent.setMaxLines(3);
        } else if (viewModel instanceof GameDetailVM) {
            topicContent.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74f));
            //游戏详情页的话题流 内容预览最多两行
            topicContent.setMaxLines(2);
        }

        // Segmented types build spanned text and then ellipsize it; every other type gets the
        // plain content as its collapsed text.
        switch (bean.getTopicTypeEnum()) {
            case SEPARATE_VIDEO:
            case SEPARATE_IMAGE:
                bindSeparateContent(bean, topicContent);
                topicContent.ellipsizeText();
                break;
            default:
                topicContent.setCloseText(bean.content);
                break;
        }

        topicContent.setOnClickListener(v -> onTopicClick(bean, v));

        // Forward touches on the image list to the top layout
        multiImageList.setOnTouchListener((v, event) -> {
            topViewLayout.onTouchEvent(event);
            // Returning false leaves the touch unconsumed, so the list's own touch handling still
            // runs after the top layout sees it.
            return false;
        });

        // Example: with plateId "a", a topic from plate "b" titled "Hi" gets the formatted plate
        // title prepended before two spaces and "Hi". A topic from plate "A" gets no label, since
        // the ids compare ignoring case.
        if (bean.plate != null && !StringUtils.isEmpty(bean.plate.title) && !StringUtils.isEmpty(plateId) && !plateId.equalsIgnoreCase(bean.plate.id)) {
            topicTitle.setText(TextSpanHelper.prependIcon("  " + bean.title, BlockFormatter.formatPlateTitle(bean.plate.title)));
        }

        // Video wins over images: with a video and three images only the video block shows.
        // Without video, exactly one image uses the single-image box and two or more use the grid.
        videoLayoutContainer.setVisibility(CollectionUtils.isNotEmpty(bean.video) ? View.VISIBLE : View.GONE);
        singleImageContainer.setVisibility(CollectionUtils.isEmpty(bean.video) && CollectionUtils.isNotEmpty(bean.images) && bean.images.size() == 1 ? View.VISIBLE : View.GONE);
        multiImageList.setVisibility(CollectionUtils.isEmpty(bean.video) && CollectionUtils.isNotEmpty(bean.images) && bean.images.size() > 1 ? View.VISIBLE : View.GONE);

        // 视频逻辑
        if (CollectionUtils.isNotEmpty(bean.video)) {
            // Only the first video is shown; its thumbnail is turned into a cover bitmap once
            // loaded.
            ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), bean.video.get(0).thumbnail, videoImageBox, b -> videoImageBox.setImageBitmap(ImageLoader.toVideoCover(b)));
            // A missing display or length sets empty text, so a recycled row never shows the
            // previous topic's values.
            videoTitle.setText(TextUtils.isEmpty(bean.video.get(0).display) ? "" : BlockFormatter.format(bean.video.get(0).display));
            videoLength.setText(TextUtils.isEmpty(bean.video.get(0).length) ? "" : bean.video.get(0).length);
            // 单图逻辑
        } else if (CollectionUtils.isNotEmpty(bean.images) && bean.images.size() == 1) {
            // The callback runs once the bitmap has loaded, so the GIF label and the sizing are
            // decided from the loaded image.
            ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), bean.images.get(0).src, singleImage, b -> {
                if (ImageLoader.isGif(b)) {
                    lGifLabel.setText(StringUtils.getString(R.string.show_gif));
                    lGifLabel.setVisibility(View.VISIBLE);
                } else {
                    lGifLabel.setVisibility(View.GONE);
                }

                b = ImageLoader.clampAspectRatio(b, 0.75f, 1.33f);
                if (b != null) {
                    // widthRate compares the bitmap width to the 231dp box. Example at 3 px/dp:
                    // the box is 693 px, and a 462x616 bitmap gives widthRate 0.667. Its height
                    // becomes 616/0.667 = 924 px, under the 930 px cap, and a matrix scale of 1.5
                    // makes the narrower bitmap fill the box width.
                    float widthRate = 1.0f * b.getWidth() / SizeUtils.dp2px(231);
                    singleImage.setLayoutParams(new ConstraintLayout.LayoutParams(SizeUtils.dp2px(231), Math.min((int) (b.getHeight() / widthRate), SizeUtils.dp2px(310))));
                    singleImage.setImageBitmap(b);
                    if (widthRate < 1f) {
                        singleImage.setScaleType(ImageView.ScaleType.MATRIX);
                        Matrix matrix = new Matrix();
                        matrix.setScale(1.0f / widthRate, 1.0f / widthRate);
                        singleImage.setImageMatrix(matrix);
                    } else {
                        // Back to the layout's centerCrop, as a recycled row may still use the matrix.
                        singleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            });
        }

        // 关注按钮逻辑
        boolean isAttention = bean.isFollow;
        // Background, label and text colour all follow isFollow: colorPrimary with the followed
        // label, or c_e6ecff with the follow label, on a large corner radius.
        boolean isWriting = NullSafeUtils.isTrue(isAttention);
        ShapeBuilder builder = new ShapeBuilder();
        builder.setCornerRadius(SizeUtils.dp2px(50));
        builder.setSolidColor(ColorUtils.getColor(isWriting ? R.color.colorPrimary : R.color.c_e6ecff));
        builder.applyTo(followBtn);
        followBtn.setText(StringUtils.getString(isAttention ? R.string.followed : R.string.follow));
        followBtn.setTextColor(isAttention ? ColorUtils.getColor(R.color.c_common_black) : ColorUtils.getColor(R.color.c_RGB122));

        // 点赞背景
        if (bean.likedFlag) {
            // Both branches set the start drawable, so a recycled row never keeps the other
            // state's icon.
            likeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_like_selected, 0, 0, 0);
        } else {
            likeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_like_no, 0, 0, 0);
        }
    }

    /**
     * 分段解析
     */
    public void bindSeparateContent(TopicListItemBean bean, ExpandTextView topicContent) {
        // Clears the text first so segments from a recycled row do not pile up; the segments are
        // then inserted one by one in list order.
        topicContent.setCloseText("");

        if (bean != null && !CollectionUtils.isEmpty(bean.contentSeparate)) {
            for (TopicV2ContentTypeBean subBean : bean.contentSeparate) {
                // Segment types outside these five add nothing.
                switch (subBean.type) {
                    case TEXT:
                        // Only TEXT maps a missing selection (-1) to offset 0; the other types
                        // pass the selection start unchanged.
                        RichTextHelper.insertText(topicContent, subBean.text, topicContent.getSelectionStart() == -1 ? 0 : topicContent.getSelectionStart());
                        break;
                    case AT:
                        // A mention with no username inserts nothing; its link opens the user's
                        // page only when user_id is set.
                        if (!TextUtils.isEmpty(subBean.username))
                            RichTextHelper.insertLink(topicContent, subBean.username, subBean.user_id, topicContent.getSelectionStart(), ColorUtils.getColor(R.color.c_5acbfb), ContentType.FRIEND, span -> {
                                topicContent.getEditableText().getSpanEnd(span);
                                if (!TextUtils.isEmpty(subBean.user_id)) {
                                    Bundle params = new Bundle();
                                    params.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", subBean.user_id);
                                    ActivityUtils.startActivity(params, PersonalActivity.class);
                                }
                            });
                        break;
                    case DISCUSSION:
                        Logger.log("type===" + subBean.type + ", text=" + subBean.title);
                        // An empty title drops the discussion; with a data_id, a click opens the
                        // discussion list with its title and id and records an analytics event.
                        if (!TextUtils.isEmpty(subBean.title))
                            RichTextHelper.insertLink(topicContent, subBean.title, subBean.data_id, topicContent.getSelectionStart(), ColorUtils.getColor(R.color.c_5acbfb), ContentType.DISCUSSION, span -> {
                                topicContent.getEditableText().getSpanEnd(span);
                                if (!TextUtils.isEmpty(subBean.data_id)) {
                                    Bundle params = new Bundle();
                                    params.putString("TAG_TO_DISCUSSION_WITH_TITLE", subBean.title);
                                    params.putString("TAG_TO_DISCUSSION_WITH_ID", subBean.data_id);
                                    // discussion information page.
                                    ActivityUtils.startActivity(params, DiscussionListActivity.class);

                                    // 点击讨论点数打点
                                    Analytics.trackDiscussionClick();
                                }
                            });
                        break;
                    case BR:
                        Logger.log("type===" + subBean.type + ", text=" + subBean.text);
                        RichTextHelper.insertLineBreak(topicContent, topicContent.getSelectionStart());
                        break;
                    case GAME:
                        // A game segment is the game icon followed by a link in the game link
                        // colour; both are skipped when the title is empty.
                        if (!TextUtils.isEmpty(subBean.title)) {
                            Drawable drawable = ResourceUtils.getDrawable(R.drawable.ic_game_release_in_game);
                            RichTextHelper.insertImage(topicContent, drawable, topicContent.getSelectionStart());

                            RichTextHelper.insertLink(topicContent, subBean.title, subBean.data_id, topicContent.getSelectionStart(), ColorUtils.getColor(R.color.c_game_link), ContentType.GAME, span -> {
                                topicContent.getEditableText().getSpanEnd(span);
                                if (!TextUtils.isEmpty(subBean.data_id)) {
                                    Bundle params = new Bundle();
                                    params.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", subBean.data_id);
                                    ActivityUtils.startActivity(params, GameDetailActivity.class);

                                    Analytics.trackGameClick();
                                }
                            });
                        }
                        break;
                }
            }
        }
    }

    /**
     * The clicked view is unused; the callback gets only the topic's id and type.
     */
    private void onTopicClick(TopicListItemBean bean, View view) {
        if (listener != null) {
            listener.onTopicTypeSelected(bean.id, bean.type);
        }
    }
}
