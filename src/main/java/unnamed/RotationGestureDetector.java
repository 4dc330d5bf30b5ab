/*
 * Tracks a two-finger rotation from a stream of MotionEvents and reports the change in angle to a
 * listener on each measured move. Down events record the starting coordinates and pointer values
 * and reset rotation. Each move compares the line between the two pointers with the same line from
 * the previous event, stores the signed difference in rotation, then saves the current coordinates
 * for the next move. Pointer-up events clear the matching value, and moves are not measured until
 * both are set again.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class RotationGestureDetector {
    /**
     * Coordinates from the previous event; a measured move overwrites them.
     */
    public float firstX;
    public float firstY;
    public float secondX;
    public float secondY;

    public interface OnRotationListener {
        boolean onRotation(RotationGestureDetector rotationDetector);
    }

    /**
     * Last angle change in degrees, kept within -180..180; reset to 0 when a gesture starts.
     */
    public float rotation;
    public int primaryPointerId;
    public int secondaryPointerId;
    /**
     * Set on each down event, so the first move after it only records coordinates and reports a
     * rotation of zero.
     */
    public boolean justStarted;
    public OnRotationListener listener;

    public RotationGestureDetector(OnRotationListener listener) {
        super();
        this.listener = listener;
        primaryPointerId = MotionEvent.INVALID_POINTER_ID;
        secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
    }

    /**
     * Finds the angle of each line with atan2, converted to degrees in -180..180, and returns the
     * change from line one to line two through calculateAngleDelta, which also stores it in
     * rotation.
     */
    public final float computeRotation(float line1EndX, float line1EndY, float line1StartX, float line1StartY, float line2EndX, float line2EndY, float line2StartX, float line2StartY) {
        return calculateAngleDelta((float) Math.toDegrees((float) Math.atan2(line1EndY - line1StartY, line1EndX - line1StartX)),
                (float) Math.toDegrees((float) Math.atan2(line2EndY - line2StartY, line2EndX - line2StartX)));
    }

    public final float calculateAngleDelta(float startAngle, float endAngle) {
        // Example: a start of 170 and an end of -170 give -340, which is below -180, so 360 is
        // added and the result is 20.
        rotation = (endAngle % 360.0f) - (startAngle % 360.0f);

        // Keeps the rotation within -180..180 degrees
        if (rotation < -180.0f) {
            rotation += 360.0f;
        } else if (rotation > 180.0f) {
            rotation -= 360.0f;
        }

        return rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                secondX = event.getX();
                secondY = event.getY();
                primaryPointerId = event.findPointerIndex(event.getPointerId(0));
                rotation = 0.0f;
                justStarted = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                firstX = event.getX();
                firstY = event.getY();
                secondaryPointerId = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                rotation = 0.0f;
                justStarted = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_UP: {
                primaryPointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (primaryPointerId != MotionEvent.INVALID_POINTER_ID
                        && secondaryPointerId != MotionEvent.INVALID_POINTER_ID
                        && event.getPointerCount() > secondaryPointerId) {
                    float firstCurX = event.getX(primaryPointerId);
                    float firstCurY = event.getY(primaryPointerId);
                    float secondCurX = event.getX(secondaryPointerId);
                    float secondCurY = event.getY(secondaryPointerId);

                    if (justStarted) {
                        rotation = 0.0f;
                        justStarted = false;
                    } else {
                        // Line one runs from the stored second point to the stored first point,
                        // and line two from the current primary position to the current secondary
                        // one; the stored points are saved in that swapped order below, so both
                        // lines point the same way.
                        computeRotation(firstX, firstY, secondX, secondY, secondCurX, secondCurY, firstCurX, firstCurY);
                    }

                    OnRotationListener listener = this.listener;
                    if (listener != null) {
                        listener.onRotation(this);
                    }

                    // For the next iteration
                    firstX = secondCurX;
                    firstY = secondCurY;
                    secondX = firstCurX;
                    secondY = firstCurY;
                }
                break;
            }
        }

        // Every event is reported as consumed, whichever action it carries.
        return true;
    }

    /**
     * Listener that ignores each rotation and returns true.
     */
    public static class DefaultRotationListener implements OnRotationListener {
        @Override
        public boolean onRotation(RotationGestureDetector rotationDetector) {
            return true;
        }
    }
}
