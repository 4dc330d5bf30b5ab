package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Puts a recycled item view back to its resting state after an item animation: opaque, unscaled,
 * unmoved and unrotated, with no pending animation settings.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void clear(View view) {
        view.setAlpha(1f);
        view.setScaleY(1f);
        view.setScaleX(1f);
        view.setTranslationY(0f);
        view.setTranslationX(0f);
        view.setRotation(0f);
        view.setRotationY(0f);
        view.setRotationX(0f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }
}
