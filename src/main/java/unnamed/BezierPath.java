package unnamed;

/**
 * A shape made of cubic curves, as one keyframe of a ShapeData2 holds it.
 */
public interface BezierPath {
}
