package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframe animation whose keyframe values and animated values are of one type.
 */
public abstract class BaseKeyframeAnimation3<T> extends BaseKeyframeAnimation2<T, T> {

    public BaseKeyframeAnimation3(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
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
