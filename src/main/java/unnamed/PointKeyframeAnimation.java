package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates a point linearly between each keyframe's start and end points. The returned point is
 * reused by the next call.
 */
public class PointKeyframeAnimation extends BaseKeyframeAnimation3<PointF> {
    public final PointF point = new PointF();

    public PointKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF value = callbackValue(keyframe, keyframeProgress);
        if (value != null) {
            return value;
        }
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        point.set(start.x + keyframeProgress * (end.x - start.x),
                start.y + keyframeProgress * (end.y - start.y));
        return point;
    }
}
