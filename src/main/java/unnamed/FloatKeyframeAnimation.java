package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates a float linearly between each keyframe's start and end values.
 */
public class FloatKeyframeAnimation extends BaseKeyframeAnimation3<Float> {

    public FloatKeyframeAnimation(List<? extends Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }

    public float getFloatValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public final float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Float value = callbackValue(keyframe, keyframeProgress);
        if (value != null) {
            return value;
        }
        float start = keyframe.startValue;
        return start + keyframeProgress * (keyframe.endValue - start);
    }
}
