package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Point keyframes as parsed (an anchor or a position); each animation made from them is a new
 * PointKeyframeAnimation.
 */
public class AnimatableAnchorValue extends BaseKeyframeAnimation<PointF, PointF> {

    public AnimatableAnchorValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointKeyframeAnimation getAnimatableValue() {
        return new PointKeyframeAnimation(keyframes);
    }

    public PointKeyframeAnimation createAnimation() {
        return getAnimatableValue();
    }
}
