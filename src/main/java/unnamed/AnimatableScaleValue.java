/*
 * Holds scale keyframes and gives an animation that moves x and y from one keyframe's ScaleXy to
 * the next in a straight line. One result object is reused for the life of each animation, and
 * createAnimation only hands on to getAnimatableValue.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Scale keyframes as parsed; their animation scales x and y linearly between keyframes.
 */
public class AnimatableScaleValue extends BaseKeyframeAnimation<ScaleXy, ScaleXy> {

    public AnimatableScaleValue(List<Keyframe<ScaleXy>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ScaleXy> getAnimatableValue() {
        return new KeyframeAnimation<ScaleXy>(keyframes) {
            // Every interpolate call on this animation returns this same instance and overwrites
            // it, so a caller that keeps a value across frames must copy it.
            final ScaleXy scale = new ScaleXy();

            @Override
            public ScaleXy interpolate(ScaleXy start, ScaleXy end, float progress) {
                // Linear blend per axis: start 1, end 3 and progress 0.25 give 1 + 0.25 * 2 = 1.5.
                scale.scaleX = start.scaleX + progress * (end.scaleX - start.scaleX);
                scale.scaleY = start.scaleY + progress * (end.scaleY - start.scaleY);
                return scale;
            }
        };
    }

    public KeyframeAnimation<ScaleXy> createAnimation() {
        return getAnimatableValue();
    }
}
