package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates an integer between each keyframe's start and end values, truncating toward zero.
 */
public class IntegerKeyframeAnimation extends BaseKeyframeAnimation3<Integer> {

    public IntegerKeyframeAnimation(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Integer value = callbackValue(keyframe, keyframeProgress);
        if (value != null) {
            return value;
        }
        int start = keyframe.startValue;
        return (int) (start + keyframeProgress * (keyframe.endValue - start));
    }
}
