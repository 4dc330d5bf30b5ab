/*
 * Keyframe group of Integer values whose createAnimation wraps the same keyframe list in an
 * IntegerKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeGroup extends BaseKeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeGroup(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
