package unnamed;

import androidx.annotation.Nullable;

/**
 * Overrides an animated value: getValue() is asked for the value of each frame, given what
 * FrameInfo tells about it. A null result keeps the animation's own value.
 */
public abstract class LottieValueCallback<T> {
    public final FrameInfo<T> frameInfo = new FrameInfo<>();

    @Nullable
    public abstract T getValue(FrameInfo<T> frameInfo);

    /**
     * Fills the reused FrameInfo and asks getValue(); keyframeProgress is the interpolated one.
     */
    @Nullable
    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue,
                                float keyframeProgress, float linearKeyframeProgress,
                                float overallProgress) {
        frameInfo.set(startFrame, overallProgress, startValue, endValue, linearKeyframeProgress,
                keyframeProgress, endFrame);
        return getValue(frameInfo);
    }
}
