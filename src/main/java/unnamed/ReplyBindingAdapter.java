/*
 * Binds reply list rows, filling each row's views from the MyReplyBean held by its ReplyItem.
 * onBindBinding resets the reused row, sets the like count, pin and author-only markers, shows at
 * most one media block (video, single image or image grid) and formats the source line by whether
 * the reply came from a comment or a reply. Taps on the row, the content text and the expand
 * control all reach the listener's onReplyReceived with the same bean.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.MyReplyBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 回复列表适配器
 */
public class ReplyBindingAdapter extends BindingRecyclerViewAdapter<TaggedViewModel> {

    /**
     * May be null; each click handler checks it before forwarding.
     */
    public MyReplyListener listener;

    /**
     * The view model argument is accepted but not kept.
     */
    public ReplyBindingAdapter(MyReplyListener listener, BaseViewModel mvvm) {
        this.listener = listener;

    }

    /**
     * Forwards the row's bean unchanged; onItemClick and onContentClick do the same, so the
     * listener cannot tell which view was tapped.
     */
    private void onExpandClick(ReplyItem replyItem, View view) {
        if (listener != null) {
            listener.onReplyReceived(replyItem.reply.get());
        }
    }


    private void onItemClick(ReplyItem replyItem) {
        if (listener != null) {
            listener.onReplyReceived(replyItem.reply.get());
        }
    }


    private void onContentClick(ReplyItem replyItem) {
        if (listener != null) {
            listener.onReplyReceived(replyItem.reply.get());
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Empty placeholder rows get only the superclass binding and none of the reply-specific
        // setup.
        if (item instanceof EmptyItemVM) {
            return;
        }
        // Every non-empty item is cast to ReplyItem; a row whose bean is null keeps only what the
        // superclass bound.
        ReplyItem replyItem = (ReplyItem) item;
        if (replyItem.reply.get() == null) {
            return;
        }

        View root=binding.getRoot();
        ExpandTextView tvContent = root.findViewById(R.id.tvContent);
        MyReplyBean bean = replyItem.reply.get();

        ShapedImageView ivSingleImage =  root.findViewById(R.id.ivSingleImage);
        ConstraintLayout rlSingleImage =  root.findViewById(R.id.rlSingleImage);
        ConstraintLayout llContent =  root.findViewById(R.id.llContent);
        RecyclerView rlMultipleImage =  root.findViewById(R.id.rlMultipleImage);
        ConstraintLayout rlVideo =  root.findViewById(R.id.rlVideo);
        ShapedImageView ivVideoCover = root.findViewById(R.id.ivVideoCover);
        AppCompatTextView tvVideoTitle = root.findViewById(R.id.tvVideoTitle);
        AppCompatTextView tvVideoDuration = root.findViewById(R.id.tvVideoDuration);
        ShapeTextView tvOpinionTag = root.findViewById(R.id.tvOpinionTag);
        TextView tvSource = root.findViewById(R.id.tvSource);
        AppCompatTextView tvLikeCount = root.findViewById(R.id.tvLikeCount);
        AppCompatTextView tvTop = root.findViewById(R.id.tvTop);
        AppCompatImageView ivOnlySeeAuthor =root.findViewById(R.id.ivOnlySeeAuthor);
        // Source colour and text are reset on each bind because RecyclerView reuses rows; when
        // dataFrom matches neither branch below, the source line stays empty instead of showing an
        // earlier row's text.
        tvSource.setTextColor(ColorUtils.getColor(R.color.text_secondary));
        tvSource.setText("");
        tvContent.setTextColor(ColorUtils.getColor(R.color.text_primary));

        tvLikeCount.setText(String.valueOf(bean.likeCount));

        if (bean.personalCenterTop) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }

        if (bean.likedFlag) {
            tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.common_icon_like_pre, 0, 0, 0);
        } else {
            tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.common_icon_like_default, 0, 0, 0);
        }
        if (bean.onlyAuthorVisible) {
            ivOnlySeeAuthor.setVisibility(View.VISIBLE);
            ivOnlySeeAuthor.setBackgroundResource(R.mipmap.square_only_author);
        } else {
            ivOnlySeeAuthor.setVisibility(View.GONE);
        }
        // Collapsed text is laid out for the screen width minus 32dp and capped at three lines; an
        // empty content string clears any earlier text.
        if (!StringUtils.isEmpty(bean.content)) {
            tvContent.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32));
            tvContent.setMaxLines(3);
            tvContent.setExpandClickListener(v -> onExpandClick(replyItem, v));
            tvContent.setCloseText(bean.content);
        } else {
            tvContent.setCloseText("");
        }
        ClickHelper.throttleClick(root, () -> {
            onItemClick(replyItem);
        });
        // Pass touches on the image list through to the content area
        rlMultipleImage.setOnTouchListener((v, event) -> {
            llContent.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the grid's own touch handling still
            // runs after the content area sees it.
            return false;
        });
        ClickHelper.throttleClick(tvContent, () -> {
            onContentClick(replyItem);
        });
        // Video takes precedence: with any video only rlVideo shows; without one, exactly one
        // image shows the single-image block and two or more show the grid, so no video and 3
        // images gives the grid only, and no video and no images hides all three.
        rlVideo.setVisibility(CollectionUtils.isNotEmpty(bean.video) ? View.VISIBLE : View.GONE);
        rlSingleImage.setVisibility((CollectionUtils.isEmpty(bean.video) && CollectionUtils.isNotEmpty(bean.images) && bean.images.size() == 1) ? View.VISIBLE : View.GONE);
        rlMultipleImage.setVisibility((CollectionUtils.isEmpty(bean.video) && CollectionUtils.isNotEmpty(bean.images) && bean.images.size() > 1) ? View.VISIBLE : View.GONE);
        String dataFrom;
        // A missing dataFrom skips both branches, leaving the reset source line empty.
        if (!StringUtils.isEmpty(bean.dataFrom)) {
            //评论
            if (bean.dataFrom.equals(ComplaintType.COMMENT.getValue())) {
                tvSource.setTextColor(ColorUtils.getColor(R.color.text_primary));
                // Without a plate title the source text is parsed as is; with one, a plate icon
                // built from the title is put before the text, separated by two spaces.
                if (StringUtils.isEmpty(bean.plateTitle)) {
                    tvSource.setText(ContentParser.parse(bean.srcText));
                } else {
                    tvSource.setText(TextSpanHelper.prependIcon("  " + bean.srcText,
                            BlockFormatter.createPlateIcon(bean.plateTitle)));
                }
                //回复
            } else if (bean.dataFrom.equals(ComplaintType.REPLY.getValue())) {
                // For a reply the line reads name：text, with the name part dropped when reUserName
                // is empty; name and text are also passed separately to setClickableLinksWithIcons
                // together with the secondary and primary colours.
                String content = StringUtils.isEmpty(bean.reUserName) ? "" : bean.reUserName + "：";
                dataFrom = StringUtils.isEmpty(bean.srcText) ? "" : bean.srcText;
                TextSpanHelper.setClickableLinksWithIcons(tvSource, content + dataFrom,
                        null, StringUtils.isEmpty(bean.reUserName) ? "" : bean.reUserName, bean.srcText,
                        0, Utils.getApp().getColor(R.color.text_secondary), Utils.getApp().getColor(R.color.text_primary),
                        false, false, null, null);

            }
        }

        // Only the first video is shown; its thumbnail goes through ImageLoader.toRoundBitmap
        // before being set, and an empty title or length shows as empty text.
        if (CollectionUtils.isNotEmpty(bean.video)) {
            ImageLoader.load(Utils.getApp().getApplicationContext(), bean.video.get(0).thumbnail, ivVideoCover, bitmap ->
                    ivVideoCover.setImageBitmap(ImageLoader.toRoundBitmap(bitmap)));

            tvVideoTitle.setText(TextUtils.isEmpty(bean.video.get(0).display) ? "" : BlockFormatter.format(bean.video.get(0).display));
            tvVideoDuration.setText(TextUtils.isEmpty(bean.video.get(0).length) ? "" : bean.video.get(0).length);
        } else if (CollectionUtils.isNotEmpty(bean.images) && bean.images.size() == 1) {
            // The single-image block uses the small_src of the only image; grid images are not
            // loaded in this method.
            ImageLoader.load(Utils.getApp().getApplicationContext(), bean.images.get(0).small_src, ivSingleImage, bitmap ->
                    ivSingleImage.setImageBitmap(bitmap));

        }
    }
}
