/*
 * Immutable value for one mask: how it combines, its animated shape path, its animated opacity and
 * whether it is inverted; fields are public and final, with plain getters beside them.
 */
package unnamed;

public class MaskEntry {
    public final MaskMode mode;
    public final AnimatedIntValue opacity;
    public final AnimatableShapeValue points;
    public final boolean inverted;

    public MaskEntry(MaskMode mode, AnimatableShapeValue points, AnimatedIntValue opacity, boolean inverted) {
        this.mode = mode;
        this.points = points;
        this.opacity = opacity;
        this.inverted = inverted;
    }

    public MaskMode getMode() {
        return mode;
    }

    public AnimatableShapeValue getPoints() {
        return points;
    }

    public AnimatedIntValue getOpacity() {
        return opacity;
    }

    public boolean isInverted() {
        return inverted;
    }

    /**
     * MaskParser produces these from the mode letters a, s, i and n.
     */
    public enum MaskMode {
        MASK_MODE_ADD,
        MASK_MODE_SUBTRACT,
        MASK_MODE_INTERSECT,
        MASK_MODE_NONE
    }

}
