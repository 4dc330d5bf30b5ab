/*
 * Lets the base adapter bind each row's variable, then fills in by hand the content text, the
 * video block and the single-image view of the row's topic. Each view is found by id, so a layout
 * lacking one of them skips that part. The text's width and line cap depend on whether the owning
 * view model is a GameDetailVM. Segmented content is built by a DiscussionTopicAdapter made once
 * from the constructor's arguments, and every tap route ends in onTopicClick.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Binds the topic cards (TopicImageItemVM) of a circle plate or a game's detail: the parts the
 * row's binding leaves to code (the content text, a single image, the video cover) and a tap on
 * the content, which goes to the listener with the topic's id and type. Rows under a game's
 * detail get that screen's colours and two content lines.
 */
public class TopicAdapter extends BindingRecyclerViewAdapter<TopicImageItemVM> {
    public TopicTypeCallback listener;
    public String plateId;
    public BaseViewModel viewModel;
    /** Builds segmented content the same way as the discussion lists. */
    public final DiscussionTopicAdapter contentBinder;

    /**
     * contentBinder receives the values given here; setting the public fields afterwards does not
     * change what it was given.
     */
    public TopicAdapter(TopicTypeCallback listener, String plateId, BaseViewModel viewModel) {
        this.listener = listener;
        this.plateId = plateId;
        this.viewModel = viewModel;
        this.contentBinder = new DiscussionTopicAdapter(listener, plateId, viewModel);
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TopicImageItemVM item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        TopicListItemBean bean = item.topicItem.get();
        // Nothing more is bound while the item holds no topic; the base binding above has already
        // run.
        if (bean == null) return;

        View root = binding.getRoot();
        ExpandTextView content = root.findViewById(R.id.topic_content_text);
        if (content != null) {
            if (viewModel instanceof GameDetailVM) {
                // The text is measured against the screen width less 74dp here and less 34dp (17dp
                // each side) below. On a 1080px-wide screen at density 3 that is 858px with two
                // lines, or 978px with three.
                content.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74f));
                content.setMaxLines(2);
            } else {
                content.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(17 * 2f));
                content.setMaxLines(3);
            }
            // Separate-video and separate-image topics get their segmented content built and then
            // cut to the line cap. Any other type shows its plain content, with null shown as
            // empty text.
            switch (bean.getTopicTypeEnum()) {
                case SEPARATE_VIDEO:
                case SEPARATE_IMAGE:
                    contentBinder.bindSeparateContent(bean, content);
                    content.ellipsizeText();
                    break;
                default:
                    content.setCloseText(bean.content == null ? "" : bean.content);
                    break;
            }
            // Hidden only when both the plain content and the segment list are empty.
            content.setVisibility(StringUtils.isEmpty(bean.content) && CollectionUtils.isEmpty(bean.contentSeparate) ? View.GONE : View.VISIBLE);
            content.setOnClickListener(v -> onTopicClick(bean));
        }

        boolean hasVideo = CollectionUtils.isNotEmpty(bean.video);
        View videoLayout = root.findViewById(R.id.topic_video_layout);
        if (videoLayout != null) {
            videoLayout.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
            if (hasVideo) {
                android.widget.ImageView cover = root.findViewById(R.id.topic_video_cover);
                android.widget.TextView duration = root.findViewById(R.id.topic_video_duration);
                android.widget.TextView title = root.findViewById(R.id.topic_video_title);
                // Only the first video is shown; its thumbnail is loaded as a bitmap and turned
                // into a video cover before it is set.
                ImageLoader.loadBitmap(Utils.getApp(), bean.video.get(0).thumbnail, cover, b -> cover.setImageBitmap(ImageLoader.toVideoCover(b)));
                duration.setText(bean.video.get(0).length == null ? "" : bean.video.get(0).length);
                title.setText(bean.video.get(0).display == null ? "" : bean.video.get(0).display);
                videoLayout.setOnClickListener(v -> onTopicClick(bean));
            }
        }

        android.widget.ImageView single = root.findViewById(R.id.topic_single_image);
        if (single != null) {
            // Shown only for a topic without video that has exactly one image; two or more images
            // leave it hidden.
            boolean oneImage = !hasVideo && CollectionUtils.isNotEmpty(bean.images) && bean.images.size() == 1;
            single.setVisibility(oneImage ? View.VISIBLE : View.GONE);
            if (oneImage) {
                ImageLoader.loadImage(single, bean.images.get(0).src, R.color.color_f5f5f5);
                single.setOnClickListener(v -> onTopicClick(bean));
            }
        }
    }

    private void onTopicClick(TopicListItemBean bean) {
        // Taps are dropped while no listener is set.
        if (listener != null) {
            listener.onTopicTypeSelected(bean.id, bean.type);
        }
    }
}
