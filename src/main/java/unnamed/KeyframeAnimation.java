package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframe animation whose keyframe values and animated values are of one type: the value
 * callback's value when it gives one, else the keyframe's values interpolated.
 */
public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation2<T, T> {

    public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }

    @Override
    public T getValue(Keyframe<T> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        T value = callbackValue(keyframe, keyframeProgress);
        if (value != null) {
            return value;
        }
        return interpolate(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }

    /**
     * The value at progress between start and end; unless a subclass blends them, start until
     * progress reaches 1.
     */
    public T interpolate(T start, T end, float progress) {
        return progress < 1f ? start : end;
    }

    /**
     * The value callback's value for this keyframe, or null when there is no callback or it gives
     * none.
     */
    @Nullable
    public T callbackValue(Keyframe<T> keyframe, float keyframeProgress) {
        if (valueCallback == null) {
            return null;
        }
        return valueCallback.computeValue(keyframe.startFrame,
                keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
                keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
    }
}
