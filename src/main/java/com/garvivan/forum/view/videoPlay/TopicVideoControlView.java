/*
 * The main on-video control layer holds a bottom bar with play/pause, a seek bar with current and
 * total time, a full-screen toggle, a back button and a center play button. The hosting player
 * passes in its controller through setController. It then pushes state codes to
 * onPlayStateChanged, mode codes to onPlayerModeChanged, and duration and position to setProgress.
 * User actions flow back as calls such as togglePlay, toggleFullScreen and seekTo. The seeking
 * flag is shared between the seek-bar callbacks and setProgress, so periodic updates do not move
 * the thumb while the user drags it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.R;

import unnamed.PlayerUtils;
import unnamed.VideoPlayerController;
import unnamed.VideoComponent;

/**
 * 播放界面的控制器
 */
public class TopicVideoControlView extends FrameLayout implements VideoComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Must be set through setController before any click, seek callback or state change, since all
     * of them call into it.
     */
    public VideoPlayerController controller;

    /**
     * 是否正在拖动进度条
     */
    public boolean seeking;

    public ConstraintLayout bottomBar;
    public LinearLayoutCompat seekBarContainer;
    public AppCompatTextView currentTimeText;
    public AppCompatTextView totalTimeText;
    public AppCompatImageView playButton;
    public AppCompatImageView centerPlayButton;
    public SeekBar seekBar;
    public AppCompatImageView fullscreenButton;
    public AppCompatImageView backButton;
    /**
     * Receives horizontal padding in onPlayerModeChanged to keep the controls clear of a display
     * cutout.
     */
    public ConstraintLayout paddingLayout;
    /**
     * Optional; when it is null, the notifications in onPlayerModeChanged are simply skipped.
     */
    public TopicVideoControlView.ControlsVisibilityListener listener;

    public TopicVideoControlView(@NonNull Context context) {
        super(context);
        // Hidden until state 3 arrives in onPlayStateChanged.
        setVisibility(GONE);

        // The layout comes from getLayoutId(), which is public and can be overridden. Any layout
        // it returns must contain every id looked up below, because the seek bar and the buttons
        // get listeners at once.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBarContainer = findViewById(R.id.seek_bar_container);
        seekBar = findViewById(R.id.seek_bar);
        fullscreenButton = findViewById(R.id.full_screen);
        paddingLayout = findViewById(R.id.padded_layout);

        // This view handles its own seek events; see onStartTrackingTouch and onStopTrackingTouch.
        seekBar.setOnSeekBarChangeListener(this);

        centerPlayButton = findViewById(R.id.center_start);
        bottomBar = findViewById(R.id.bottom_bar);
        backButton = findViewById(R.id.back);
        playButton = findViewById(R.id.start);
        totalTimeText = findViewById(R.id.tv_total);
        currentTimeText = findViewById(R.id.tv_time);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);

        // The center button toggles playback directly rather than going through onClick.
        centerPlayButton.setOnClickListener(v -> controller.togglePlay());
    }

    /**
     * Same setup as the single-argument constructor, for inflation with attributes.
     */
    public TopicVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBarContainer = findViewById(R.id.seek_bar_container);
        seekBar = findViewById(R.id.seek_bar);
        fullscreenButton = findViewById(R.id.full_screen);
        paddingLayout = findViewById(R.id.padded_layout);

        seekBar.setOnSeekBarChangeListener(this);

        centerPlayButton = findViewById(R.id.center_start);
        bottomBar = findViewById(R.id.bottom_bar);
        backButton = findViewById(R.id.back);
        playButton = findViewById(R.id.start);
        totalTimeText = findViewById(R.id.tv_total);
        currentTimeText = findViewById(R.id.tv_time);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);

        centerPlayButton.setOnClickListener(v -> controller.togglePlay());
    }

    /**
     * Same setup as the single-argument constructor, with a default style attribute.
     */
    public TopicVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBarContainer = findViewById(R.id.seek_bar_container);
        seekBar = findViewById(R.id.seek_bar);
        fullscreenButton = findViewById(R.id.full_screen);
        paddingLayout = findViewById(R.id.padded_layout);

        seekBar.setOnSeekBarChangeListener(this);

        centerPlayButton = findViewById(R.id.center_start);
        bottomBar = findViewById(R.id.bottom_bar);
        backButton = findViewById(R.id.back);
        playButton = findViewById(R.id.start);
        totalTimeText = findViewById(R.id.tv_total);
        currentTimeText = findViewById(R.id.tv_time);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);

        centerPlayButton.setOnClickListener(v -> controller.togglePlay());
    }

    @Override
    public void setController(@NonNull VideoPlayerController controller) {
        this.controller = controller;
    }

    public int getLayoutId() {
        return R.layout.layout_video_play_control;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 1, 2 and 8 hide the whole layer. State 3 selects the play button, hides the
        // center button, shows the layer and calls startProgress. State 4 clears the selection and
        // shows the center button without changing the layer's visibility. States 6 and 7 sync the
        // selection with isPlaying(), and unlisted states change nothing.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                playButton.setSelected(true);
                centerPlayButton.setVisibility(GONE);
                setVisibility(VISIBLE);
                controller.startProgress();
                break;
            case 4:
                playButton.setSelected(false);
                centerPlayButton.setVisibility(VISIBLE);
                break;
            case 6:
            case 7:
                playButton.setSelected(controller.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerModeChanged(int playerMode) {
        // The listener is told before the bar changes. Mode 10 reports false and hides the bottom
        // bar and full-screen button; mode 11 reports true and shows them.
        switch (playerMode) {
            case 10:

                if (listener != null) {
                    listener.onVisibilityChanged(false);
                }
                bottomBar.setVisibility(View.GONE);
                fullscreenButton.setVisibility(View.GONE);
                break;

            case 11:
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
                bottomBar.setVisibility(View.VISIBLE);
                fullscreenButton.setVisibility(View.VISIBLE);
                break;
        }
        Activity activity = PlayerUtils.findActivity(getContext());
        // Padding is recomputed on every mode change, but only when there is a cutout. Example:
        // with an 80 px cutout and dp2px(20) = 60 on a 3x screen, the value is 140. Landscape pads
        // 140 on the left and 60 on the right, reverse landscape does the opposite, and portrait
        // uses 16 dp on both sides.
        if (activity != null && controller.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controller.getCutoutHeight() + SizeUtils.dp2px(20);

            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                paddingLayout.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                paddingLayout.setPadding(cutoutHeight, 0, SizeUtils.dp2px(20), 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                paddingLayout.setPadding(SizeUtils.dp2px(20), 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void animateVisibility(boolean visible, @Nullable Animation animation) {
        // Only the seek-bar container is affected, not the bottom bar. Visibility is set first, so
        // a given animation plays on the already updated view.
        if (visible) {
            seekBarContainer.setVisibility(VISIBLE);
            if (animation != null) {
                seekBarContainer.startAnimation(animation);
            }
        } else {
            seekBarContainer.setVisibility(GONE);
            if (animation != null) {
                seekBarContainer.startAnimation(animation);
            }
        }
    }

    @Override
    public void setHidden(boolean didHide) {
        // No animation is passed, so hiding or showing takes effect at once.
        this.animateVisibility(!didHide, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setProgress(int duration, int position) {
        // While the user drags, updates from the controller are dropped so the thumb stays under
        // the finger.
        if (seeking) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Scales position to the bar's range: position 30000 of duration 120000 with max
                // 1000 gives 0.25 × 1000 = 250. A duration of 0 or less disables the bar instead
                // of being divided by.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }

            if (totalTimeText != null) {
                // The time texts are written even when duration is 0. The total gets a leading
                // slash so it reads as following the current time.
                totalTimeText.setText("/" + PlayerUtils.formatTime(duration));
            }
            if (currentTimeText != null) {
                currentTimeText.setText(PlayerUtils.formatTime(position));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The back and full-screen buttons both call toggleFullScreen.
        if (id == R.id.back) {
            toggleFullScreen();
        } else if (id == R.id.start) {
            controller.togglePlay();
        } else if (id == R.id.full_screen) {
            toggleFullScreen();
        }
    }

    public void toggleFullScreen() {
        // The result of findActivity is passed to the controller without a null check.
        Activity activity = PlayerUtils.findActivity(getContext());
        controller.toggleFullScreen(activity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the time label; changes made through setProgress return
        // here.
        if (!fromUser) {
            return;
        }

        // Maps the thumb back to media time: duration 120000, progress 250 and max 1000 give
        // 30000. Only the label changes, and the seek itself waits for onStopTrackingTouch.
        long newPosition = (controller.getDuration() * progress) / this.seekBar.getMax();
        if (currentTimeText != null) {
            currentTimeText.setText(PlayerUtils.formatTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Setting seeking and stopping progress updates and fade-out keeps the controls fixed and
        // visible during the drag.
        seeking = true;

        controller.stopProgress();
        controller.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens first, then seeking is cleared and progress and fade-out restart, so
        // the next setProgress starts from the new position.
        long newPosition = (controller.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        controller.seekTo((int) newPosition);
        seeking = false;
        controller.startProgress();
        controller.startFadeOut();
    }

    public void setSeekBarVisibility(boolean visible) {
        // Uses INVISIBLE, which keeps the container's space in the layout, whereas
        // animateVisibility uses GONE.
        seekBarContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Notified from onPlayerModeChanged: true with mode 11, false with mode 10.
     */
    public interface ControlsVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setVideoPlayListener(ControlsVisibilityListener listener) {
        this.listener = listener;
    }
}
