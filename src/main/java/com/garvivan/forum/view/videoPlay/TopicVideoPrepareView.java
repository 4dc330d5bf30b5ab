/*
 * A cover layer with a thumbnail, a play icon, a loading bar and an error panel with a retry
 * action. Unlike the other layers it starts visible, and onPlayStateChanged alone switches its
 * parts for each state code. The retry action hides the error panel, calls setPlayConfirmed(true)
 * on the NativeViewPool instance and then calls controller.start(), so setController must have run
 * first. Mode, animation, hiding and progress callbacks are ignored.
 */
package com.garvivan.forum.view.videoPlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvivan.forum.R;

import unnamed.NativeViewPool;
import unnamed.VideoPlayerController;
import unnamed.VideoComponent;

/**
 * 视频准备界面
 */
public class TopicVideoPrepareView extends FrameLayout implements VideoComponent {

    public VideoPlayerController controller;
    /**
     * Made visible only in state 0; state 1 leaves it as it was.
     */
    public ImageView coverImage;
    public ImageView playIcon;
    public ProgressBar loadingBar;
    public FrameLayout errorLayout;

    public TopicVideoPrepareView(@NonNull Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_play_prepare, this, true);

        coverImage = findViewById(R.id.thumb_iv);
        playIcon = findViewById(R.id.iv_play_icon);
        loadingBar = findViewById(R.id.loading);
        errorLayout = findViewById(R.id.error_layout);

        // The error panel is hidden and the pool flag is set before start() is called.
        findViewById(R.id.error_action).setOnClickListener(v -> {
            errorLayout.setVisibility(GONE);
            NativeViewPool.getInstance().setPlayConfirmed(true);
            controller.start();
        });
    }

    /**
     * Same setup as the single-argument constructor, for inflation with attributes.
     */
    public TopicVideoPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_play_prepare, this, true);

        coverImage = findViewById(R.id.thumb_iv);
        playIcon = findViewById(R.id.iv_play_icon);
        loadingBar = findViewById(R.id.loading);
        errorLayout = findViewById(R.id.error_layout);

        findViewById(R.id.error_action).setOnClickListener(v -> {
            errorLayout.setVisibility(GONE);
            NativeViewPool.getInstance().setPlayConfirmed(true);
            controller.start();
        });
    }

    /**
     * Same setup as the single-argument constructor, with a default style attribute.
     */
    public TopicVideoPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_play_prepare, this, true);

        coverImage = findViewById(R.id.thumb_iv);
        playIcon = findViewById(R.id.iv_play_icon);
        loadingBar = findViewById(R.id.loading);
        errorLayout = findViewById(R.id.error_layout);

        findViewById(R.id.error_action).setOnClickListener(v -> {
            errorLayout.setVisibility(GONE);
            NativeViewPool.getInstance().setPlayConfirmed(true);
            controller.start();
        });
    }

    @Override
    public void setController(@NonNull VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State 0 shows the cover and play icon and clears loading and error. State 1 swaps the
        // play icon for the loading bar. State 8 shows the error panel above the cover. States -1
        // and 3 to 7 hide the whole layer, and any other code leaves it untouched.
        switch (playState) {
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                loadingBar.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                playIcon.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                playIcon.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                break;
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 8:
                setVisibility(VISIBLE);
                errorLayout.setVisibility(VISIBLE);
                // Raises the error panel above the thumbnail and icons inside this layer; the
                // layer itself is not brought to front in this state.
                errorLayout.bringToFront();
                break;
            default:
                break;
        }
    }

    /**
     * Mode, animation, hiding and progress calls have no effect on this layer.
     */
    @Override
    public void onPlayerModeChanged(int playerMode) {

    }

    @Override
    public void animateVisibility(boolean visible, @Nullable Animation animation) {

    }

    @Override
    public void setHidden(boolean didHide) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }
}
