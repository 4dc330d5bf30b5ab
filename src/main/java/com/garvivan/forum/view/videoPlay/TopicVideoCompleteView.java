/*
 * A full-cover panel, hidden until the player reports state 5, offers a replay action and, in
 * full-screen mode, a back button. The player first passes in its controller through
 * setController. It then drives the panel through onPlayStateChanged and onPlayerModeChanged. The
 * click handlers and both callbacks call into that controller, so it must be set before any of
 * them run. The back button's visibility is set from two places: on state 5 it follows
 * controller.isFullScreen(), and on a mode change it follows the mode value, with its margin
 * shifted past a display cutout in landscape.
 */
package com.garvivan.forum.view.videoPlay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvivan.forum.R;

import unnamed.PlayerUtils;
import unnamed.VideoPlayerController;
import unnamed.VideoComponent;

/**
 * 播放结束界面
 */
public class TopicVideoCompleteView extends FrameLayout implements VideoComponent {

    /**
     * Set only through setController; every handler below reads it without a null check, so it
     * must be assigned before any click or callback.
     */
    public VideoPlayerController controller;
    /**
     * Its visibility is written both by onPlayStateChanged and by onPlayerModeChanged, and
     * whichever ran last decides.
     */
    public ImageView backButton;

    public TopicVideoCompleteView(@NonNull Context context) {
        super(context);
        // Starts hidden; onPlayStateChanged shows it only for state 5.
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_play_complete, this, true);

        // Replay reads controller at click time, so setController must have run before the panel
        // can be tapped.
        findViewById(R.id.complete_replay).setOnClickListener(v -> controller.replay(true));
        backButton = findViewById(R.id.back_iv);
        backButton.setOnClickListener(v -> {
            //只有全屏时才会显示返回按钮，这时如果点击返回按钮，则退出全屏
            if (controller.isFullScreen()) {
                // When no Activity is found for this context, or it is finishing, both the
                // portrait request and stopFullScreen are skipped. Otherwise the orientation is
                // forced to portrait before full screen is left.
                Activity activity = PlayerUtils.findActivity(getContext());
                if (activity != null && !activity.isFinishing()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controller.stopFullScreen();
                }
            }
        });

        //make controller view clickable
        setClickable(true);
    }

    /**
     * Same setup as the single-argument constructor, for inflation with attributes.
     */
    public TopicVideoCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_play_complete, this, true);

        findViewById(R.id.complete_replay).setOnClickListener(v -> controller.replay(true));
        backButton = findViewById(R.id.back_iv);
        backButton.setOnClickListener(v -> {
            //只有全屏时才会显示返回按钮，这时如果点击返回按钮，则退出全屏
            if (controller.isFullScreen()) {
                Activity activity = PlayerUtils.findActivity(getContext());
                if (activity != null && !activity.isFinishing()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controller.stopFullScreen();
                }
            }
        });

        //make controller view clickable
        setClickable(true);
    }

    /**
     * Same setup as the single-argument constructor, with a default style attribute.
     */
    public TopicVideoCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_play_complete, this, true);

        findViewById(R.id.complete_replay).setOnClickListener(v -> controller.replay(true));
        backButton = findViewById(R.id.back_iv);
        backButton.setOnClickListener(v -> {
            //只有全屏时才会显示返回按钮，这时如果点击返回按钮，则退出全屏
            if (controller.isFullScreen()) {
                Activity activity = PlayerUtils.findActivity(getContext());
                if (activity != null && !activity.isFinishing()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controller.stopFullScreen();
                }
            }
        });

        //make controller view clickable
        setClickable(true);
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
        // Only state 5 shows the panel, and every other state hides it. The back button follows
        // controller.isFullScreen() at that moment, and bringToFront draws the panel above its
        // siblings in the parent.
        if (playState == 5) {
            setVisibility(VISIBLE);
            backButton.setVisibility(controller.isFullScreen() ? VISIBLE : GONE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerModeChanged(int playerMode) {

        // Mode 11 shows the back button and mode 10 hides it. Other modes leave it as it is, but
        // the cutout margin below is still recomputed for every mode.
        if (playerMode == 11) {
            //只有全屏时才会显示返回按钮
            backButton.setVisibility(VISIBLE);
        } else if (playerMode == 10) {
            //非全屏时不显示返回按钮
            backButton.setVisibility(GONE);
        }

        Activity activity = PlayerUtils.findActivity(getContext());

        // Runs only when an Activity exists and the controller reports a cutout. In landscape the
        // back button's layout params get a left margin of getCutoutHeight(), e.g. 80 px moves it
        // 80 px right. Portrait and reverse landscape reset all margins to 0, and any other
        // requested orientation leaves them unchanged.
        if (activity != null && controller.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controller.getCutoutHeight();
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) backButton.getLayoutParams();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                params.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                params.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                params.setMargins(0, 0, 0, 0);
            }
        }
    }

    /**
     * Animation, hiding and progress calls are ignored; this panel's visibility follows only the
     * play state.
     */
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
