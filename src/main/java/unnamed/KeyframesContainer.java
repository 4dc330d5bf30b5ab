package unnamed;

import java.util.List;

/**
 * Exposes its keyframes and an animation built over them.
 */
public interface KeyframesContainer<K, A> {
    List<Keyframe<K>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation2<K, A> getAnimatableValue();
}
