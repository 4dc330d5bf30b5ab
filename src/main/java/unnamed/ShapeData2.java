package unnamed;

import android.graphics.Path;

/**
 * Keyframes of a shape, animated as a Path.
 */
public interface ShapeData2 extends KeyframesContainer<BezierPath, Path> {
}
