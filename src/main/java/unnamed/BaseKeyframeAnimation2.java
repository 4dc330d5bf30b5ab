package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates a value over keyframes: setProgress() moves through them (0 to 1 over the whole
 * animation) and getValue() gives the value there, or the value callback's value when one is set.
 * Listeners hear of every change of progress or callback.
 */
public abstract class BaseKeyframeAnimation2<K, A> {

    /**
     * Told when the animated value changed.
     */
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    @Nullable
    public LottieValueCallback<A> valueCallback;
    @Nullable
    public Keyframe<K> cachedKeyframe;

    public BaseKeyframeAnimation2(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Progress is kept within the keyframes' span; an unchanged progress notifies nobody.
     */
    public void setProgress(float progress) {
        if (!keyframes.isEmpty()) {
            float start = keyframes.get(0).getStartProgress();
            float end = keyframes.get(keyframes.size() - 1).getEndProgress();
            progress = Math.max(start, Math.min(end, progress));
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The keyframe that holds the current progress; before the first one, the first.
     */
    public Keyframe<K> getCurrentKeyframe() {
        if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) {
            return cachedKeyframe;
        }
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    /**
     * How far the progress is into the current keyframe, 0 to 1; 0 for a static keyframe.
     */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        if (end == start) {
            return 0f;
        }
        return (progress - start) / (end - start);
    }

    /**
     * The linear progress passed through the keyframe's interpolator.
     */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        return getValue(keyframe, getInterpolatedCurrentKeyframeProgress());
    }

    public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    /**
     * The value at keyframeProgress (interpolated, 0 to 1) into the given keyframe.
     */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
