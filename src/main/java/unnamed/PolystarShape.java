/*
 * Holds the parts of a star or polygon. Every field is final and set once in the constructor. The
 * type and each animatable part may be null, so readers must check before use. Type turns the
 * integer shape code into its enum constant through forValue.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

/**
 * A star or a polygon: its points, position, rotation, radii and how round its corners are.
 */
public class PolystarShape {
    @Nullable
    public final String name;
    /**
     * Null when the code given to forValue matched neither constant.
     */
    @Nullable
    public final Type type;
    @Nullable
    public final AnimatableFloatValue points;
    /**
     * The centre as a keyframed point; it is null when the shape has none.
     */
    @Nullable
    public final KeyframesContainer<PointF, PointF> position;
    @Nullable
    public final AnimatableFloatValue rotation;
    @Nullable
    public final AnimatableFloatValue innerRadius;
    @Nullable
    public final AnimatableFloatValue outerRadius;
    @Nullable
    public final AnimatableFloatValue innerRoundedness;
    @Nullable
    public final AnimatableFloatValue outerRoundedness;
    public final boolean hidden;
    public final boolean reversed;

    public PolystarShape(@Nullable String name, @Nullable Type type, @Nullable AnimatableFloatValue points,
                         @Nullable KeyframesContainer<PointF, PointF> position,
                         @Nullable AnimatableFloatValue rotation, @Nullable AnimatableFloatValue innerRadius,
                         @Nullable AnimatableFloatValue outerRadius,
                         @Nullable AnimatableFloatValue innerRoundedness,
                         @Nullable AnimatableFloatValue outerRoundedness, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundedness = innerRoundedness;
        this.outerRoundedness = outerRoundedness;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    /**
     * Star (1) or polygon (2).
     */
    public enum Type {
        STAR(1),
        POLYGON(2);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Null for a value that is neither.
         */
        @Nullable
        public static Type forValue(int value) {
            // Scans the two constants in turn: forValue(2) gives POLYGON, while forValue(0) or
            // forValue(3) falls through and returns null.
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
