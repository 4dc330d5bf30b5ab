package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Point animation over the keyframes of an AnimatedPointValue.
 */
public class PointAnimation extends PointKeyframeAnimation {

    public PointAnimation(List<ValueKeyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
