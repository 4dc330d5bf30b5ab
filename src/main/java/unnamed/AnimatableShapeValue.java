package unnamed;

import android.graphics.Path;

/**
 * Keyframes of a shape, animated as a Path.
 */
public interface AnimatableShapeValue extends KeyframesContainer<BezierPath, Path> {
}
