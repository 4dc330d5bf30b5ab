/*
 * Turns a pattern path into a motion path running from a start point to a touch point. setPattern
 * normalises the pattern once so it starts at the origin and ends at (1, 0), storing it in
 * stampPath; getPath then scales that unit pattern by the distance, rotates it to the direction
 * and moves it to the start. matrix is reused by both steps and overwritten on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import androidx.annotation.NonNull;

public class PathStampEffect extends PathMotionBase  {
    public final Path stampPath = new Path();
    public final Matrix matrix = new Matrix();

    public PathStampEffect(Path stampPath) {
        setPattern(stampPath);
    }

    public static float hypot(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setPattern(final Path pattern) {
        PathMeasure pathSegments = new PathMeasure(pattern, false);
        final float totalLength = pathSegments.getLength();
        float[] coordinates = new float[2];
        pathSegments.getPosTan(totalLength, coordinates, null);
        final float endX = coordinates[0];
        final float endY = coordinates[1];
        pathSegments.getPosTan(0f, coordinates, null);
        final float startX = coordinates[0];
        final float startY = coordinates[1];

        // A pattern whose ends meet has no direction and a zero distance between them, which would
        // make the scale below infinite.
        if (startX == endX && startY == endY) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        }

        // Example: a pattern from (10, 10) to (10, 30) is moved to run from (0, 0) to (0, 20),
        // scaled by 1/20 to end at (0, 1), and rotated by -90 degrees so it ends at (1, 0).
        matrix.setTranslate(-startX, -startY);
        final float dx = endX - startX; // got our direction vector here
        final float dy = endY - startY;
        final float scale = 1f / hypot(dx, dy);
        matrix.postScale(scale, scale); // normalize to unit length
        final double angle = Math.atan2(dy, dx);
        matrix.postRotate((float) -Math.toDegrees(angle));
        pattern.transform(matrix, stampPath);
    }   
    /**
     * Returns the normalized pattern stretched and rotated so that it runs
     * from the start point to the end point.
     */
    @NonNull
    @Override
    public Path getPath(float startX, float startY, float touchX, float touchY) {
        final float dx = touchX - startX; // got our direction vector here
        final float dy = touchY - startY;
        final float distanceBetween = hypot(dx, dy);
        final double angle = Math.atan2(dy, dx);
        // Scaling and rotating act about the origin, where the unit pattern starts, before the
        // move to the start point; example: start (0, 0) and touch (3, 4) give distance 5 and
        // about 53 degrees, so the pattern's end at (1, 0) lands on (3, 4).
        matrix.setScale(distanceBetween, distanceBetween); // scale the unit pattern to the distance
        matrix.postRotate((float) Math.toDegrees(angle));
        matrix.postTranslate(startX, startY);
        final Path ret = new Path();
        stampPath.transform(matrix, ret);

        return ret;
    }
}
