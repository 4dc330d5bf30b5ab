/*
 * Builds a vertical topic body from a list of rich-content beans. setTopicContentData walks the
 * list and merges consecutive text and line-break items into one string. That string becomes a
 * text view whenever another kind of item arrives or the list ends. Each image item appends a
 * LocalMedia for its full-size source to mediaList and adds a rounded, clickable image that
 * reports its position in that list through OnTopicContentClickListener. Video items reuse one
 * lazily built VideoView, which is moved into a freshly sized container each time.
 */
package com.garvivan.forum.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.text.PrecomputedTextCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.liulishuo.okdownload.core.Util;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.RichTextType;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.view.supertext.shape.ShapeFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.ImageLoader;
import unnamed.NativeViewPool;
import unnamed.ContentParser;
import unnamed.ScreenKeepOnUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class NativeTopicDetailView extends LinearLayout {
    public Context context;
    public VideoView videoView;
    public StandardVideoController videoController;
    /**
     * Full-size sources of image items, in the order they were added; each image view's click
     * index points into this list.
     */
    public List<LocalMedia> mediaList;
    public OnTopicContentClickListener clickListener;
    /**
     * Built on the first call to getExecutorService; volatile so that a value written under the
     * lock is visible to other threads.
     */
    public volatile @Nullable
    ExecutorService executorService;

    public NativeTopicDetailView(Context context) {
        super(context, null);
        initContext(context);
    }

    public NativeTopicDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initContext(context);
    }

    public NativeTopicDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initContext(context);
    }

    public final void initContext(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public final void addImageView(String url, int index) {
        // An empty url adds no view, but the caller has already stored the media and counted the
        // index, so later images keep indexes that match mediaList.
        if (StringUtils.isEmpty(url)) return;
        ShapedImageView imageView = new ShapedImageView(context);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(12);
        params.bottomMargin = SizeUtils.dp2px(12);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setShapeMode(1);
        imageView.setShapeRadius(SizeUtils.dp2px(10));
        ImageLoader.load(context, url, imageView, (Bitmap bitmap) -> {
        }, R.drawable.resource_default_placeholder);
        // The index is captured per view, so each image reports its own position.
        imageView.setOnClickListener(v -> onMediaClick(index, v));
        addView(imageView);
    }

    public final void addTextView(String textContent) {
        if (StringUtils.isEmpty(textContent)) return;
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(ColorUtils.getColor(R.color.view_883xF));
        textView.setLineSpacing(0, 1.25f);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        // Size and spacing are set before the metrics params are read, so the precomputed layout
        // matches the view's settings. The text is laid out away from the UI thread and applied
        // when the view measures.
        textView.setTextFuture(PrecomputedTextCompat.getTextFuture(textContent, textView.getTextMetricsParamsCompat(), null));
        addView(textView);
    }

    public final void addVideoView(String url) {

        // One player and controller exist per view, and later video items reuse them.
        if (videoView == null) {
            videoView = new VideoView(context);
            videoController = new StandardVideoController(context);
            ErrorView errorView = new ErrorView(context);
            videoController.addControlComponent(errorView);
            CompleteView completeView = new CompleteView(context);
            videoController.addControlComponent(completeView);
            GestureView gestureView = new GestureView(context);
            videoController.addControlComponent(gestureView);
            VodControlView vodControlView = new VodControlView(context);
            videoController.addControlComponent(vodControlView);
            videoController.setEnableOrientation(false);
            videoView.setVideoController(videoController);
            videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // 0: idle state
                    if (playState == 0) {
                        ScreenKeepOnUtils.onPlayerIdle(videoView);
                    }
                }
            });
        }
        // An entry is added under this key only when the pool has none for it yet.
        if (NativeViewPool.getInstance().get("TOPIC_DETAIL_NATIVE") == null) {
            NativeViewPool.getInstance().add(videoView, "TOPIC_DETAIL_NATIVE");
        }
        // The player is released and taken out of full screen before the url changes, so the
        // shared player starts the new video from a fresh state.
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        videoView.setUrl(url);
        View v = LayoutInflater.from(context).inflate(R.layout.view_player, null);

        ShapeFrameLayout semiFrameLayout = v.findViewById(R.id.player_container);
        // The height is a 16:9 box for the screen width minus 32dp, and integer division runs
        // before the multiply. For example, on a 1080px screen at density 3: (1080 - 96) / 16 =
        // 61, and 61 × 9 = 549px.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(32)) / 16 * 9);
        semiFrameLayout.setLayoutParams(params);
        // A view can have only one parent, so the player is detached from any earlier container
        // before joining this one; with several video items it ends up in the last container.
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        semiFrameLayout.addView(videoView, 0);
        if (NativeViewPool.getInstance().get("GAME_SINGLE") == null) {
            NativeViewPool.getInstance().add(videoView, "GAME_SINGLE");
        }
        videoView.start();
        addView(semiFrameLayout);
    }

    private void onMediaClick(int index, View v) {
        if (clickListener != null) {
            // Clicks are dropped for index -1 and while mediaList has no entries.
            if (index != -1 && CollectionUtils.isNotEmpty(mediaList)) {
                clickListener.onContentClick(mediaList, index);
            }
        }

    }


    public interface OnTopicContentClickListener {
        void onContentClick(List<LocalMedia> medias,int index);
    }

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            // With no core threads and a SynchronousQueue, each task is handed straight to a
            // thread, up to four. While four are busy, the default policy rejects any further
            // submission. Idle threads end after 60 seconds.
            executorService = new ThreadPoolExecutor(0, 4, 60, TimeUnit.SECONDS,
                    new SynchronousQueue(),
                    Util.threadFactory("textview measure", false));
        }
        return executorService;
    }

    public void setTopicContentClickListener(OnTopicContentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTopicContentData(List<TopicV2ContentTypeBean> list) {
        if (CollectionUtils.isEmpty(list)) return;
        StringBuilder sbText = new StringBuilder();
        // Starts at -1 so that the pre-increment gives the first image index 0, its slot in
        // mediaList.
        int index = -1;
        for (TopicV2ContentTypeBean bean : list) {
            if (bean == null || bean.type == null) continue;
            if (bean.type == RichTextType.TEXT) {
                // A newline joins separate text items, but none is added before the first one.
                if (!StringUtils.isEmpty(sbText.toString())) {
                    sbText.append("\n");
                }
                sbText.append(ContentParser.parse(bean.text));
                continue;
            }
            if (bean.type == RichTextType.BR) {
                sbText.append("\n");
                continue;
            }
            // Any item that is not text or a break ends the current run; an empty run adds no
            // view.
            addTextView(sbText.toString());
            sbText = new StringBuilder();
            if (bean.type == RichTextType.IMG) {
                if (mediaList == null) {
                    mediaList = new ArrayList<>();
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(bean.src);
                mediaList.add(localMedia);
                addImageView(bean.medium_src, ++index);
                continue;
            }
            if (bean.type == RichTextType.VIDEO) {
                sbText = new StringBuilder();
                addVideoView(bean.src);
            }
        }
        // Text left after the last non-text item becomes the final view.
        if (!StringUtils.isEmpty(sbText.toString())) {
            addTextView(sbText.toString());
        }
    }
}
