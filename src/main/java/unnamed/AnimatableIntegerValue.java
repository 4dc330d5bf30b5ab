package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Integer keyframes as parsed; each animation made from them is a new IntegerKeyframeAnimation.
 */
public class AnimatableIntegerValue extends BaseKeyframeAnimation<Integer, Integer> {

    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public IntegerKeyframeAnimation getAnimatableValue() {
        return new IntegerKeyframeAnimation(keyframes);
    }

    public IntegerKeyframeAnimation createAnimation() {
        return getAnimatableValue();
    }
}
