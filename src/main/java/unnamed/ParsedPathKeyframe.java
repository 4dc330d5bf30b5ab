package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

/**
 * A position keyframe that moves along a curve: from its start point, leaving by the tangent
 * cp1, to its end point, arriving by the tangent cp2. i() builds that curve again once the end
 * point is known.
 */
public class ParsedPathKeyframe extends ParsedKeyframe<PointF> {
    @Nullable
    public final PointF cp1;
    @Nullable
    public final PointF cp2;
    @Nullable
    public Path path;

    public ParsedPathKeyframe(@Nullable PointF start, @Nullable PointF end, @Nullable Interpolator interpolator,
              float startFrame, @Nullable Float endFrame, @Nullable PointF cp1, @Nullable PointF cp2) {
        super(start, end, interpolator, startFrame, endFrame);
        this.cp1 = cp1;
        this.cp2 = cp2;
        i();
    }

    /**
     * No path when an end is missing or both ends are the same point; a straight line when a
     * tangent is missing.
     */
    public void i() {
        if (b == null || c == null || b.equals(c.x, c.y)) {
            path = null;
            return;
        }
        Path curve = new Path();
        curve.moveTo(b.x, b.y);
        if (cp1 != null && cp2 != null && (cp1.length() != 0 || cp2.length() != 0)) {
            curve.cubicTo(b.x + cp1.x, b.y + cp1.y, c.x + cp2.x, c.y + cp2.y, c.x, c.y);
        } else {
            curve.lineTo(c.x, c.y);
        }
        path = curve;
    }
}
