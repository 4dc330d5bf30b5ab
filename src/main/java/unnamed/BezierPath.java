package unnamed;

/**
 * A shape made of cubic curves, as one keyframe of a AnimatableShapeValue holds it.
 */
public interface BezierPath {
}
