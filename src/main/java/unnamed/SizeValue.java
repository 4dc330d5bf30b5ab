package unnamed;

import android.graphics.PointF;

/**
 * An animated width (x) and height (y).
 */
public interface SizeValue extends KeyframesContainer<PointF, PointF> {
}
