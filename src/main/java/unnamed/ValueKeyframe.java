/*
 * Passes every argument unchanged to Lottie's Keyframe, so values, interpolator and frames behave
 * exactly as there; both values, the interpolator and the end frame may be null.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

/**
 * A keyframe of a KeyframeValueBase.
 */
public class ValueKeyframe<T> extends Keyframe<T> {

    public ValueKeyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                         @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
    }
}
