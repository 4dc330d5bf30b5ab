/*
 * Stores the parts of a transform as final nullable fields set once in the constructor, with a
 * getter for each. Every getter except getPosition returns its field as is. getPosition is the one
 * that converts: it wraps a position container of any other type in a new AnimatableAnchorValue
 * built from the same container's keyframes.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

/**
 * A parsed layer or shape transform. Each part is null when the transform leaves it at its
 * default.
 */
public class ShapeTransform {
    @Nullable
    public final AnimatableAnchorValue anchorPoint;
    /**
     * Typed as a general keyframe container because position can arrive as a container other than
     * AnimatableAnchorValue; read it through getPosition to get point keyframes.
     */
    @Nullable
    public final KeyframesContainer<PointF, PointF> position;
    @Nullable
    public final AnimatableScaleValue scale;
    @Nullable
    public final AnimatableFloatValue rotation;
    @Nullable
    public final AnimatableIntegerValue opacity;
    @Nullable
    public final AnimatableFloatValue startOpacity;
    @Nullable
    public final AnimatableFloatValue endOpacity;
    @Nullable
    public final AnimatableFloatValue skew;
    @Nullable
    public final AnimatableFloatValue skewAngle;

    /**
     * Any argument may be null; the constructor checks none and stores each one as given.
     */
    public ShapeTransform(@Nullable AnimatableAnchorValue anchorPoint,
                          @Nullable KeyframesContainer<PointF, PointF> position,
                          @Nullable AnimatableScaleValue scale, @Nullable AnimatableFloatValue rotation,
                          @Nullable AnimatableIntegerValue opacity,
                          @Nullable AnimatableFloatValue startOpacity,
                          @Nullable AnimatableFloatValue endOpacity, @Nullable AnimatableFloatValue skew,
                          @Nullable AnimatableFloatValue skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Nullable
    public AnimatableAnchorValue getAnchorPoint() {
        return anchorPoint;
    }

    /**
     * The position's keyframes as point keyframes, whatever container they were parsed into.
     */
    @Nullable
    public AnimatableAnchorValue getPosition() {
        // Null and an existing anchor value pass through unchanged; casting null is allowed, so a
        // missing position returns null.
        if (position == null || position instanceof AnimatableAnchorValue) {
            return (AnimatableAnchorValue) position;
        }
        // Any other container is wrapped in a new anchor value over its keyframes, so each call in
        // this case returns a distinct object.
        return new AnimatableAnchorValue(position.getKeyframes());
    }

    @Nullable
    public AnimatableScaleValue getScale() {
        return scale;
    }

    @Nullable
    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    @Nullable
    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    @Nullable
    public AnimatableFloatValue getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public AnimatableFloatValue getEndOpacity() {
        return endOpacity;
    }

    @Nullable
    public AnimatableFloatValue getSkew() {
        return skew;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }
}
