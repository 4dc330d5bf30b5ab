package unnamed;

import java.util.List;

/**
 * Keyframes of a value as parsed, from which animations are made.
 */
public abstract class KeyframeValueBase<V, O> {
    public final List<ValueKeyframe<V>> keyframes;

    public KeyframeValueBase(List<ValueKeyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation2<V, O> createAnimation();
}
