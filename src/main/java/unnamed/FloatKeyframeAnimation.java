/*
 * Float keyframe animation that interpolates linearly; getFloatValue hands the current keyframe
 * and its interpolated progress to the base getValue.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates a float linearly between each keyframe's start and end values.
 */
public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<? extends Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float interpolate(Float start, Float end, float progress) {
        // Example: start 10, end 30 and progress 0.25 give 10 + 0.25 × 20 = 15, and a progress
        // outside 0 to 1 carries on past the end values.
        return start + progress * (end - start);
    }

    public float getFloatValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }
}
