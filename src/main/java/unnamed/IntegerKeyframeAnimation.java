package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates an integer between each keyframe's start and end values, truncating toward zero.
 */
public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer> {

    public IntegerKeyframeAnimation(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer interpolate(Integer start, Integer end, float progress) {
        return (int) (start + progress * (end - start));
    }
}
