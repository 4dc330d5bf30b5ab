/*
 * Binds the rows of a topic list on top of the library's variable binding, choosing the work by
 * each item's runtime type. An empty row gets nothing more. A MyTopicItemViewModel row shows or
 * hides a drafts entry from the screen's MyTopicVM. Every other row is a topic item whose
 * counters, badges, body text, media and clicks are set from its bean. Separated rich content is
 * rebuilt part by part into an expandable text view, with game, user and discussion links that
 * open their own screens. Card, text and expand taps all report the row's topic to the single
 * listener, and views are looked up again on each bind because rows are recycled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.DiscussionListActivity;
import com.garvivan.forum.entity.mine.MyTopicEnums;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.topic.RichTextType;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.mine.MyTopicVM;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class TopicListAdapter extends BindingRecyclerViewAdapter<TaggedViewModel> {

    /**
     * Receives the topic when a card, its text or an expand link is tapped; while it is null,
     * those taps do nothing.
     */
    public MyTopicItemClickListener listener;

    /**
     * Screen view model; the drafts row is filled only when this is a MyTopicVM.
     */
    public BaseViewModel viewModel;

    public TopicListAdapter(MyTopicItemClickListener listener, BaseViewModel viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
    }

    /**
     * Runs the base binding first, then adjusts views the layout binding does not handle, choosing
     * the branch from the item's runtime type.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

        // Empty-state rows need nothing beyond the base binding.
        if (item instanceof EmptyItemVM) {
        } else if (item instanceof MyTopicItemViewModel) {
            // Without the owning MyTopicVM there is no draft count or user id, so the row is left
            // as the base binding drew it.
            if (!(viewModel instanceof MyTopicVM)) return;

            MyTopicVM myTopicVM = (MyTopicVM) viewModel;

            View root = binding.getRoot();

            ShapeRelativeLayout draftLayout = root.findViewById(R.id.srl_draft);
            SuperText draftText = root.findViewById(R.id.supertext_draft);

            // The entry hides when a profile user id is set and differs from the logged-in user,
            // or when there are no drafts. Because && binds tighter than ||, zero drafts hides it
            // even on one's own page, while an empty user id with 2 drafts shows it.
            if (!TextUtils.isEmpty(myTopicVM.userId.get()) && !TextUtils.equals(AppPreferences.getUserId(), myTopicVM.userId.get()) || myTopicVM.draftCount.get() == 0) {
                draftLayout.setVisibility(View.GONE);
            } else {
                draftLayout.setVisibility(View.VISIBLE);
            }

            // The count is formatted into the draft string whether or not the entry is visible.
            draftText.getRightTextView().setText(String.format(StringUtils.getString(R.string.string_draft_count), myTopicVM.draftCount.get()));
        } else {
            // Any other item must be a MyTopicItemVM or this cast throws; a row whose topic is
            // null is left as the base binding drew it.
            MyTopicItemVM myTopicItemVM = (MyTopicItemVM) item;
            if (myTopicItemVM.topic.get() == null) return;

            View root = binding.getRoot();

            ExpandTextView contentView = root.findViewById(R.id.tv_content);

            MyTopicListItemBean bean = myTopicItemVM.topic.get();
            ShapedImageView coverImage = root.findViewById(R.id.iv_cover);
            ConstraintLayout coverLayout = root.findViewById(R.id.cl_cover);
            ConstraintLayout topicLayout = root.findViewById(R.id.cl_topic_root);
            RecyclerView imageList = root.findViewById(R.id.rv_check_image);
            ConstraintLayout videoLayout = root.findViewById(R.id.cl_video);
            ShapedImageView landscapeImage = root.findViewById(R.id.siv_video_image);
            AppCompatTextView resolutionText = root.findViewById(R.id.atv_video_resolution);
            AppCompatTextView lengthText = root.findViewById(R.id.atv_video_length);
            ShapeTextView tagText = root.findViewById(R.id.stv_tag);
            TextView titleText = root.findViewById(R.id.dv_title);
            ShapedImageView portraitImage = root.findViewById(R.id.siv_video_image_portrait);
            AppCompatTextView viewsText = root.findViewById(R.id.tv_desc_views);
            AppCompatTextView sharesText = root.findViewById(R.id.tv_desc_shares);
            AppCompatTextView commentsText = root.findViewById(R.id.tv_desc_comments);
            AppCompatTextView likesText = root.findViewById(R.id.tv_desc_likes);
            AppCompatTextView topText = root.findViewById(R.id.atv_top);
            AppCompatTextView statusText = root.findViewById(R.id.atv_status);

            // Title and body colors are set on every bind, so a recycled row does not keep colors
            // from its earlier use.
            titleText.setTextColor(ColorUtils.getColor(R.color.theme_color));
            contentView.setTextColor(ColorUtils.getColor(R.color.color_4b4f57));

            // Counts are formatted with plain %d; the views text is overwritten again by the
            // private-or-count step below.
            viewsText.setText(String.format("%d", bean.viewCount));
            sharesText.setText(String.format("%d", bean.shareCount));
            commentsText.setText(String.format("%d", bean.commentCount));
            likesText.setText(String.format("%d", bean.likeCount));

            //个人中心置顶
            if (NullSafeUtils.isTrue(bean.personalCenterTop)) {
                topText.setVisibility(View.VISIBLE);
            } else {
                topText.setVisibility(View.GONE);
            }

            //仅自己可见
            if (NullSafeUtils.isTrue(bean.onlyAuthorVisible)) {
                // A private topic replaces the view count with the private label and swaps the
                // icon; otherwise the raw count returns, so 120 views shows as 120.
                viewsText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.def_only_me_visible, 0, 0, 0);
                viewsText.setText(StringUtils.getString(R.string.string_private));
            } else {
                viewsText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.def_view, 0, 0, 0);
                viewsText.setText(String.valueOf(bean.viewCount));
            }

            //点赞状态
            if (NullSafeUtils.isTrue(bean.likedFlag)) {
                likesText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.def_liked, 0, 0, 0);
            } else {
                likesText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.def_like, 0, 0, 0);
            }

            MyTopicEnums status = bean.status;

            // Only a REFUSE status shows the rejected label; any other status, or null, hides it.
            if (status != null) {
                switch (status) {
                    case REFUSE:
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText(StringUtils.getString(R.string.string_rejected));
                        break;
                    default:
                        statusText.setVisibility(View.GONE);
                        break;
                }
            } else {
                statusText.setVisibility(View.GONE);
            }

            // The body shows when text content exists and the type is null or MIX, or when
            // separate parts exist and the type is SEPARATE_IMAGE or SEPARATE_VIDEO. A
            // SEPARATE_VIDEO topic with text content but no parts therefore stays hidden.
            if (!StringUtils.isEmpty(bean.content) && (bean.type == null || bean.type.equals(TopicTypeEnum.MIX)) || CollectionUtils.isNotEmpty(bean.contentSeparate) && (bean.type != null && (bean.type.equals(TopicTypeEnum.SEPARATE_IMAGE) || bean.type.equals(TopicTypeEnum.SEPARATE_VIDEO)))) {
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }

            // A transparent highlight keeps tapped link spans from drawing a colored background.
            contentView.setHighlightColor(Utils.getApp().getColor(R.color.color_transparent));

            // Separated types rebuild spans from their parts and ellipsize them; every other type
            // sets plain text, capped at three lines, only when content is non-empty.
            switch (bean.getTopicTypeEnum()) {
                case SEPARATE_IMAGE:
                case SEPARATE_VIDEO:
                    bindSeparateContent(bean, contentView);
                    // The text width is the screen width less 64dp, so 1080px at density 3 gives
                    // 1080 - 192 = 888px.
                    contentView.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64));
                    contentView.setMaxLines(3);
                    contentView.ellipsizeText();
                    break;
                default:
                    if (!StringUtils.isEmpty(bean.content)) {
                        contentView.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64));
                        contentView.setMaxLines(3);
                        // The expand tap reports the topic through onTextClick.
                        contentView.setExpandClickListener(it -> onTextClick(myTopicItemVM, it));
                        contentView.setCloseText(bean.content);
                    }
                    break;
            }

            // A throttled tap anywhere on the card reports the topic.
            ClickHelper.throttleClick(root, () -> onCardClick(myTopicItemVM));

            // The image grid's touches are also fed to the card layout, but returning false leaves
            // the grid to handle them as well.
            imageList.setOnTouchListener((v, event) -> {
                topicLayout.onTouchEvent(event);
                return false;
            });

            // The text view gets its own throttled click, which reports the same topic.
            ClickHelper.throttleClick(contentView, () -> onTextLongPress(myTopicItemVM));

            // With a plate title, the title becomes the plate icon, two spaces and the topic
            // title; without one, titleText is not set here.
            if (bean.plate != null && !StringUtils.isEmpty(bean.plate.title)) {
                titleText.setText(TextSpanHelper.prependIcon("  " + bean.title, BlockFormatter.createPlateIcon(bean.plate.title)));
            }

            // The media slots exclude each other: any video shows the video block, otherwise
            // exactly one image shows the cover and two or more show the grid, so 3 images and no
            // video shows only the grid.
            videoLayout.setVisibility(CollectionUtils.isNotEmpty(bean.video) ? View.VISIBLE : View.GONE);
            coverLayout.setVisibility(CollectionUtils.isEmpty(bean.video) && CollectionUtils.isNotEmpty(bean.images) && bean.images.size() == 1 ? View.VISIBLE : View.GONE);
            imageList.setVisibility(CollectionUtils.isEmpty(bean.video) && CollectionUtils.isNotEmpty(bean.images) && bean.images.size() > 1 ? View.VISIBLE : View.GONE);

            if (CollectionUtils.isNotEmpty(bean.video)) {
                // Only the first video is used, and an empty video_type counts as landscape.
                String videoType = StringUtils.isEmpty(bean.video.get(0).video_type) ? VideoOrientation.LANDSCAPE.getValue() : bean.video.get(0).video_type;

                VideoOrientation orientation = VideoOrientation.LANDSCAPE;

                // Any type other than the landscape value, not only the portrait value, shows the
                // portrait view.
                portraitImage.setVisibility(videoType.equals(orientation.getValue()) ? View.GONE : View.VISIBLE);
                landscapeImage.setVisibility(videoType.equals(orientation.getValue()) ? View.VISIBLE : View.GONE);

                // The thumbnail loads into whichever view is visible. In the callback, landscape
                // frames get a fixed size of screen width less 74dp by 193dp, and portrait frames
                // are converted only when the type equals the portrait value, so a type matching
                // neither leaves the portrait view without an image.
                ImageLoader.load(Utils.getApp().getApplicationContext(), bean.video.get(0).thumbnail, videoType.equals(orientation.getValue()) ? landscapeImage : portraitImage, bitmap -> {
                    if (videoType.equals(VideoOrientation.LANDSCAPE.getValue())) {
                        landscapeImage.setLayoutParams(new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74), SizeUtils.dp2px(193)));
                        landscapeImage.setImageBitmap(ImageLoader.toLandscape(bitmap));
                    } else if (videoType.equals(VideoOrientation.PORTRAIT.getValue())) {
                        portraitImage.setImageBitmap(ImageLoader.toPortrait(bitmap));
                    }
                });

                // Resolution and length fall back to empty strings rather than keeping a recycled
                // row's text.
                resolutionText.setText(TextUtils.isEmpty(bean.video.get(0).display) ? "" : BlockFormatter.format(bean.video.get(0).display));
                lengthText.setText(TextUtils.isEmpty(bean.video.get(0).length) ? "" : bean.video.get(0).length);
            } else if (CollectionUtils.isNotEmpty(bean.images) && bean.images.size() == 1) {
                // Loads the lone image's small source; the callback shows the long-picture tag
                // only when ImageLoader.isValid accepts the bitmap, then sets a cropped copy as
                // the cover.
                ImageLoader.load(Utils.getApp().getApplicationContext(), bean.images.get(0).small_src, coverImage, bitmap -> {
                    if (ImageLoader.isValid(bitmap)) {
                        tagText.setText(StringUtils.getString(R.string.string_long_picture));
                        tagText.setVisibility(View.VISIBLE);
                    } else {
                        tagText.setVisibility(View.GONE);
                    }

                    coverImage.setImageBitmap(ImageLoader.cropToRatio(bitmap, 0.75, 1.3300000429153442));
                });
            }
        }
    }

    /**
     * Clears the text and sets the expand listener before the null and empty checks, so a topic
     * without parts still ends with blank text and a working expand tap. Each part is then
     * appended at the current selection start, so the text is built in list order.
     */
    public void bindSeparateContent(MyTopicListItemBean item, ExpandTextView textView) {
        textView.setCloseText("");
        textView.setExpandClickListener(v -> onPlateClick(item, v));

        if (item == null || CollectionUtils.isEmpty(item.contentSeparate)) return;

        for (TopicV2ContentTypeBean content : item.contentSeparate) {
            RichTextType type = content.type;
            // A null part type makes this switch throw, and types not listed add nothing.
            switch (type) {
                case TEXT:
                    // Text parts are inserted at the selection start, or at 0 while there is no
                    // selection yet.
                    RichTextHelper.appendText(textView, content.text, textView.getSelectionStart() == -1 ? 0 : textView.getSelectionStart());

                    break;
                case GAME:
                    if (!TextUtils.isEmpty(content.title)) {
                        // A game link is an icon followed by the clickable title; both are skipped
                        // when the title is empty.
                        RichTextHelper.appendIcon(textView, ResourceUtils.getDrawable(R.drawable.def_game), textView.getSelectionStart());

                        RichTextHelper.appendClickable(textView, content.title, content.data_id, textView.getSelectionStart(), ColorUtils.getColor(R.color.color_476cb7), ContentType.GAME, it -> {
                            textView.getEditableText().getSpanEnd(it);

                            // The game screen opens only when the part carries an id, and
                            // trackGameClick is then called.
                            if (!TextUtils.isEmpty(content.data_id)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", content.data_id);
                                ActivityUtils.startActivity(bundle, GameDetailActivity.class);
                                Analytics.trackGameClick();
                            }
                        });
                    }

                    break;
                case AT:
                    if (!TextUtils.isEmpty(content.username)) {
                        // A mention links the username, in its own color, to that user's profile;
                        // nothing is added when the username is empty.
                        RichTextHelper.appendClickable(textView, content.username, content.user_id, textView.getSelectionStart(), ColorUtils.getColor(R.color.color_39607c), ContentType.FRIEND, it -> {
                            textView.getEditableText().getSpanEnd(it);

                            if (!TextUtils.isEmpty(content.user_id)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", content.user_id);
                                ActivityUtils.startActivity(bundle, PersonalActivity.class);
                            }
                        });
                    }

                    break;
                case DISCUSSION:
                    Logger.log("type===" + type + ", text=" + content.title);
                    if (!TextUtils.isEmpty(content.title)) {
                        // A discussion link passes both the title and the id to the list screen;
                        // the tap does nothing without an id.
                        RichTextHelper.appendClickable(textView, content.title, content.data_id, textView.getSelectionStart(), ColorUtils.getColor(R.color.color_39607c), ContentType.DISCUSSION, it -> {
                            textView.getEditableText().getSpanEnd(it);

                            if (!TextUtils.isEmpty(content.data_id)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("TAG_TO_DISCUSSION_WITH_TITLE", content.title);
                                bundle.putString("TAG_TO_DISCUSSION_WITH_ID", content.data_id);
                                ActivityUtils.startActivity(bundle, DiscussionListActivity.class);
                                Analytics.trackDiscussionClick();
                            }
                        });
                    }

                    break;
                case BR:
                    Logger.log("type===" + type + ", text=" + content.text);
                    // A line break is appended without checking the part's text.
                    RichTextHelper.appendBreak(textView, textView.getSelectionStart());
                    break;
            }
        }
    }

    /**
     * Each of these handlers checks for a listener, then passes the topic read from the item at
     * tap time, not at bind time.
     */
    private void onTextClick(MyTopicItemVM item, View view) {
        if (listener != null) {
            listener.onMyTopicItemSelected(item.topic.get());
        }
    }

    private void onCardClick(MyTopicItemVM item) {
        if (listener != null) {
            listener.onMyTopicItemSelected(item.topic.get());
        }
    }

    private void onTextLongPress(MyTopicItemVM item) {
        if (listener != null) {
            listener.onMyTopicItemSelected(item.topic.get());
        }
    }

    /**
     * Receives the bean captured when the spans were built, not one read again from a view model.
     */
    private void onPlateClick(MyTopicListItemBean item, View view) {
        if (listener != null) {
            listener.onMyTopicItemSelected(item);
        }
    }
}
