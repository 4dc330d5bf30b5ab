/*
 * Static helpers for integer floor division and modulo, clamping, range tests and interpolation.
 * buildPath turns a BezierPath's start point and segments into an android Path, and collectMatches
 * adds a resolved key path when the listener's key matches.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

public class GeometryUtils {
    public static final PointF TEMP_POINT = new PointF();

    public static int floorDiv(int numerator, int denominator) {
        // Java division truncates toward zero. For example, -7 / 2 gives -3; the signs differ and
        // -3 * 2 != -7, so the result drops to -4. A zero denominator throws ArithmeticException.
        int result = numerator / denominator;
        // if the signs are different and modulo not zero, round down
        if ((numerator ^ denominator) < 0 && (result * denominator != numerator)) {
            result--;
        }
        return result;
    }

    public static int floorMod(int numerator, int denominator) {
        // The result takes the sign of the denominator: floorMod(-7, 2) = -7 - 2 * (-4) = 1.
        return numerator - (denominator * floorDiv(numerator, denominator));
    }

    public static int floorMod(float x, float y) {
        // Both floats are truncated toward zero before the integer modulo, so -2.5 becomes -2, and
        // a y below 1 in magnitude becomes 0 and throws.
        return floorMod((int) x, (int) y);
    }

    public static float clampFloat(float x, float min, float max) {
        return Math.max(min, Math.min(max, x));
    }

    public static int clampInt(int x, int min, int max) {
        return Math.max(min, Math.min(max, x));
    }

    public static boolean isInRange(float x, float min, float max) {
        return x >= min && x <= max;
    }

    public static int lerpInt(int a, int b, @FloatRange(from = 0, to = 1) float rate) {
        // The cast truncates toward zero, so lerpInt(0, 3, 0.5f) gives 1.
        return (int) (a + rate * (b - a));
    }

    public static float lerpFloat(float a, float b, @FloatRange(from = 0, to = 1) float rate) {
        return a + rate * (b - a);
    }

    public static double lerpDouble(double a, double b, @FloatRange(from = 0, to = 1) double rate) {
        return a + rate * (b - a);
    }

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static double clampDouble(double x, double min, double max) {
        return Math.max(min, Math.min(max, x));
    }

    public static void buildPath(BezierPath shapeData, Path path) {
        path.reset();

        // Start point
        PointF startPoint = shapeData.getStartPoint();
        path.moveTo(startPoint.x, startPoint.y);
        // TEMP_POINT is static and shared by every call; it holds the end of the previous segment
        // so each segment can be compared with where it starts.
        TEMP_POINT.set(startPoint.x, startPoint.y);

        // iterate
        for (int i = 0; i < shapeData.getSegments().size(); i++) {
            ShapeData shapeSegment = shapeData.getSegments().get(i);
            PointF cp1 = shapeSegment.getControlPoint1();
            PointF cp2 = shapeSegment.getControlPoint2();
            PointF vertex = shapeSegment.getVertex();

            // When the first control point sits on the previous end and the second sits on the
            // segment's own vertex, the cubic has no curvature, so a straight line is drawn
            // instead.
            if (cp1.equals(TEMP_POINT) && cp2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }

            TEMP_POINT.set(vertex.x, vertex.y);
        }

        if (shapeData.isClosed()) {
            path.close();
        }
    }

    public static void collectMatches(KeyPath keyPath, int depth, List<KeyPath> goodKeyPaths, KeyPath currentKeyPath, TopicActionListener listener) {
        if (keyPath.matchesKey(listener.getKey(), depth)) {
            goodKeyPaths.add(currentKeyPath.expandKey(listener.getKey()).resolve(listener));
        }
    }
}
