package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fade animations for views that appear or disappear, and laying out a detached view.
 */
public class AnimationFactory {
    public static Animation fadeIn(long durationMs) {
        return alpha(0f, 1f, durationMs);
    }

    public static Animation fadeOut(long durationMs) {
        return alpha(1f, 0f, durationMs);
    }

    public static Animation createFadeIn(long durationMs) {
        return fadeIn(durationMs);
    }

    public static Animation createFadeOut(long durationMs) {
        return fadeOut(durationMs);
    }

    public static Animation showAnimation(long durationMs) {
        return fadeIn(durationMs);
    }

    public static Animation hideAnimation(long durationMs) {
        return fadeOut(durationMs);
    }

    public static Animation createShowAnimation(long durationMs) {
        return fadeIn(durationMs);
    }

    public static Animation createHideAnimation(long durationMs) {
        return fadeOut(durationMs);
    }

    private static Animation alpha(float from, float to, long durationMs) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(durationMs);
        return animation;
    }

    /** Measures and lays out a view that is not attached to a window at exactly width x height. */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
