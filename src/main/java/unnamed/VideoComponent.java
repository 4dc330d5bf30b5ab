package unnamed;

import android.view.animation.Animation;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * A view added to the video controller (IControlComponent) under the app's method names:
 * attach gives setController, visibility changes go to animateVisibility, player mode changes to
 * onPlayerModeChanged and lock changes to setHidden.
 */
public interface VideoComponent extends IControlComponent {
    void setController(VideoPlayerController controller);

    void onPlayerModeChanged(int playerMode);

    void animateVisibility(boolean visible, Animation animation);

    void setHidden(boolean didHide);

    @Override
    default void attach(ControlWrapper wrapper) {
        setController(new VideoPlayerController(wrapper));
    }

    @Override
    default void onVisibilityChanged(boolean visible, Animation animation) {
        animateVisibility(visible, animation);
    }

    @Override
    default void onPlayerStateChanged(int playerState) {
        onPlayerModeChanged(playerState);
    }

    @Override
    default void onLockStateChanged(boolean locked) {
        setHidden(locked);
    }
}
