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
    public BaseKeyframeAnimation3<ScaleXy> getAnimatableValue() {
        return new BaseKeyframeAnimation3<ScaleXy>(keyframes) {
            final ScaleXy scale = new ScaleXy();

            @Override
            public ScaleXy getValue(Keyframe<ScaleXy> keyframe, float keyframeProgress) {
                if (keyframe.startValue == null || keyframe.endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                ScaleXy value = callbackValue(keyframe, keyframeProgress);
                if (value != null) {
                    return value;
                }
                ScaleXy start = keyframe.startValue;
                ScaleXy end = keyframe.endValue;
                scale.scaleX = start.scaleX + keyframeProgress * (end.scaleX - start.scaleX);
                scale.scaleY = start.scaleY + keyframeProgress * (end.scaleY - start.scaleY);
                return scale;
            }
        };
    }

    public BaseKeyframeAnimation3<ScaleXy> createAnimation() {
        return getAnimatableValue();
    }
}
