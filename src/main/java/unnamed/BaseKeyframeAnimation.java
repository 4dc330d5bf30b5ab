/*
 * Abstract holder for a list of keyframes of type V behind the KeyframesContainer interface. It
 * reports the list, judges whether the animation is static and prints the keyframes for debugging.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public abstract class BaseKeyframeAnimation<V, O> implements KeyframesContainer<V, O> {


    /**
     * 动画关键帧
     */
    public final List<Keyframe<V>> keyframes;


    public BaseKeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }


    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }


    @Override
    public boolean isStatic() {
        // An empty list counts as static, and so does a single keyframe that is itself static; two
        // or more keyframes never do.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With no keyframes the result is an empty string rather than "values=[]".
        if (!keyframes.isEmpty()) {
            builder.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return builder.toString();
    }


}
