package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

/**
 * Animation without keyframes whose value comes only from its value callback, which is given the
 * fixed value as both start and end.
 */
public class StaticValueAnimation<K, A> extends BaseKeyframeAnimation2<K, A> {
    @Nullable
    public final A valueCallbackValue;

    /**
     * The callback must give values of type A.
     */
    @SuppressWarnings("unchecked")
    public StaticValueAnimation(LottieValueCallback<?> valueCallback, @Nullable A valueCallbackValue) {
        super(Collections.<Keyframe<K>>emptyList());
        this.valueCallbackValue = valueCallbackValue;
        setValueCallback((LottieValueCallback<A>) valueCallback);
    }

    @Override
    public float getLinearCurrentKeyframeProgress() {
        return 1f;
    }

    @Override
    public float getInterpolatedCurrentKeyframeProgress() {
        return 1f;
    }

    @Override
    public A getValue() {
        return valueCallback.computeValue(0f, 0f, valueCallbackValue, valueCallbackValue,
                getProgress(), getProgress(), getProgress());
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
