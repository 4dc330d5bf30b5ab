/*
 * A standalone bar shows playback progress and buffered progress, and the user can drag it to
 * seek. The player passes in its controller and then calls setProgress with duration and position.
 * The seeking flag, set in onStartTrackingTouch and cleared in onStopTrackingTouch, makes
 * setProgress skip updates during a drag. The container's visibility follows animateVisibility and
 * setHidden, while onPlayStateChanged never hides this view. Horizontal padding is adjusted for a
 * display cutout on mode changes.
 */
package com.garvivan.forum.view.videoPlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.R;

import unnamed.PlayerUtils;
import unnamed.VideoPlayerController;
import unnamed.VideoComponent;

/**
 * 单独的 SeekBar 用以展示进度
 */
public class TopicVideoSeekBarView extends FrameLayout implements VideoComponent, SeekBar.OnSeekBarChangeListener {

    public VideoPlayerController controller;
    public ConstraintLayout containerLayout;
    public SeekBar seekBar;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress returns early while
     * it is set.
     */
    public boolean seeking;
    public LinearLayoutCompat paddedLayout;

    public TopicVideoSeekBarView(@NonNull Context context) {
        super(context);

        // The layout comes from the overridable getLayoutId(), and it must provide
        // seek_bar_container, seek_bar and padded_layout.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        containerLayout = findViewById(R.id.seek_bar_container);
        seekBar = findViewById(R.id.seek_bar);
        paddedLayout = findViewById(R.id.padded_layout);

        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Same setup as the single-argument constructor, for inflation with attributes.
     */
    public TopicVideoSeekBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        containerLayout = findViewById(R.id.seek_bar_container);
        seekBar = findViewById(R.id.seek_bar);
        paddedLayout = findViewById(R.id.padded_layout);

        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Same setup as the single-argument constructor, with a default style attribute.
     */
    public TopicVideoSeekBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        containerLayout = findViewById(R.id.seek_bar_container);
        seekBar = findViewById(R.id.seek_bar);
        paddedLayout = findViewById(R.id.padded_layout);

        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setController(@NonNull VideoPlayerController controller) {
        this.controller = controller;
    }

    public int getLayoutId() {
        return R.layout.layout_video_play_progress;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State 3 restarts progress updates; other states leave the view alone.
        if (playState == 3) {
            controller.startProgress();
        }
    }

    @Override
    public void onPlayerModeChanged(int playerMode) {
        Activity activity = PlayerUtils.findActivity(getContext());
        // Uses the same cutout padding as the control layer. With an 80 px cutout and 20 dp = 60
        // px, landscape pads 140 on the left and 60 on the right, reverse landscape mirrors it,
        // and portrait uses 16 dp on each side. Nothing changes without an Activity or a cutout.
        if (activity != null && controller.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controller.getCutoutHeight() + SizeUtils.dp2px(20);

            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                paddedLayout.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                paddedLayout.setPadding(cutoutHeight, 0, SizeUtils.dp2px(20), 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                paddedLayout.setPadding(SizeUtils.dp2px(20), 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void animateVisibility(boolean visible, @Nullable Animation animation) {
        // The container is toggled rather than this view, and a given animation runs after the
        // visibility change.
        containerLayout.setVisibility(visible ? VISIBLE : GONE);
        if (animation != null) {
            containerLayout.startAnimation(animation);
        }
    }

    @Override
    public void setHidden(boolean didHide) {
        // No animation is passed, so the change takes effect at once.
        animateVisibility(!didHide, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setProgress(int duration, int position) {
        if (seeking) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Same scaling as the control layer: position 30000 of duration 120000 with max
                // 1000 gives 250.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }

            // The buffered percentage is read on every update, even when duration is 0 and the bar
            // is disabled.
            int percent = controller.getBufferedPercentage();

            if (percent >= 95) {
                //缓冲接近完成时直接显示满进度
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // Percent is multiplied by 10, so 40 gives 400; from 95 up, the bar's max is used
                // instead.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        long newPosition = (controller.getDuration() * progress) / this.seekBar.getMax();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping progress and fade-out keeps the bar still and on screen during the drag.
        seeking = true;

        controller.stopProgress();
        controller.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the thumb back to time: duration 120000, progress 250 and max 1000 give 30000.
        // The seek happens before seeking is cleared and updates restart.
        long newPosition = (controller.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        controller.seekTo((int) newPosition);
        seeking = false;
        controller.startProgress();
        controller.startFadeOut();
    }
}
