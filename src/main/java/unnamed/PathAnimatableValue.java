package unnamed;

import android.graphics.PointF;

/**
 * A position that moves along a path, whose keyframes are never a plain static point.
 */
public interface PathAnimatableValue extends KeyframesContainer<PointF, PointF> {
}
