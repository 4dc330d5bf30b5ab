/*
 * Point keyframe value whose createAnimation builds a new PointAnimation over the same keyframe
 * list on each call.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatedPointValue extends KeyframeValueBase<PointF, PointF> {
  public AnimatedPointValue(List<ValueKeyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation2<PointF, PointF> createAnimation() {
    return new PointAnimation(keyframes);
  }
}
