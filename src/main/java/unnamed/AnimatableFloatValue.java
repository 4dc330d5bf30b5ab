package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Float keyframes as parsed; each animation made from them is a new FloatKeyframeAnimation.
 */
public class AnimatableFloatValue extends BaseKeyframeAnimation<Float, Float> {

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatKeyframeAnimation getAnimatableValue() {
        return new FloatKeyframeAnimation(keyframes);
    }

    public FloatKeyframeAnimation createAnimation() {
        return getAnimatableValue();
    }
}
