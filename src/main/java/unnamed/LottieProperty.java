package unnamed;

import android.graphics.PointF;

/**
 * Keys of the animated properties that take value callbacks. They are compared by identity, so
 * each is an object of its own, of the type of the property's value.
 */
public interface LottieProperty {
    PointF TRANSFORM_POSITION = new PointF();
    PointF TRANSFORM_ANCHOR_POINT = new PointF();
    PointF TRANSFORM_ANCHOR_POINT_X = new PointF();
    PointF TRANSFORM_ANCHOR_POINT_Y = new PointF();
    ScaleXy TRANSFORM_SCALE = new ScaleXy();
    Float TRANSFORM_ROTATION = 6f;
    Integer TRANSFORM_OPACITY = 3;
    Float TRANSFORM_START_OPACITY = 12.1f;
    Float TRANSFORM_END_OPACITY = 12.2f;
    Float TRANSFORM_SKEW = 0f;
    Float TRANSFORM_SKEW_ANGLE = 0f;
}
