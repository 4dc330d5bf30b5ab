/*
 * Exposes keyframes, whether the value is static, and a keyframe animation over them.
 */
package unnamed;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public interface KeyframesContainer<K, A> {
    List<Keyframe<K>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation2<K, A> getAnimatableValue();
}
