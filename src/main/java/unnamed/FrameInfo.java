package unnamed;

/**
 * What a value callback is told about the frame it computes a value for: the keyframe's frames
 * and values, its linear and interpolated progress, and the progress of the whole animation.
 */
public class FrameInfo<T> {
    public float startFrame;
    public float startProgress;
    public T startKeyframe;
    public T endKeyframe;
    public float linearProgress;
    public float interpolatedProgress;
    public float endFrame;

    /**
     * startProgress is the progress of the whole animation; startKeyframe and endKeyframe are the
     * values of the current keyframe.
     */
    public FrameInfo<T> set(float startFrame, float startProgress, T startKeyframe, T endKeyframe,
                            float linearProgress, float interpolatedProgress, float endFrame) {
        this.startFrame = startFrame;
        this.startProgress = startProgress;
        this.startKeyframe = startKeyframe;
        this.endKeyframe = endKeyframe;
        this.linearProgress = linearProgress;
        this.interpolatedProgress = interpolatedProgress;
        this.endFrame = endFrame;
        return this;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getStartProgress() {
        return startProgress;
    }

    public T getStartKeyframe() {
        return startKeyframe;
    }

    public T getEndKeyframe() {
        return endKeyframe;
    }

    public float getLinearProgress() {
        return linearProgress;
    }

    public float getInterpolatedProgress() {
        return interpolatedProgress;
    }

    public float getEndFrame() {
        return endFrame;
    }
}
