package unnamed;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

/**
 * A keyframe as read: start value b and end value c, start frame g and end frame h. A keyframe
 * without interpolator is static. Linking the keyframes of a list fills in h and a missing c.
 */
public class ParsedKeyframe<T> {
    @Nullable
    public final T b;
    @Nullable
    public T c;
    @Nullable
    public final Interpolator interpolator;
    public final float g;
    @Nullable
    public Float h;

    public ParsedKeyframe(@Nullable T b, @Nullable T c, @Nullable Interpolator interpolator, float g, @Nullable Float h) {
        this.b = b;
        this.c = c;
        this.interpolator = interpolator;
        this.g = g;
        this.h = h;
    }

    /**
     * A static keyframe of one value, from the first frame to the last.
     */
    public ParsedKeyframe(@Nullable T value) {
        this(value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }
}
