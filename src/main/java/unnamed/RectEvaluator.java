package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * This evaluator can be used to perform type interpolation between {@code
 * Rect} objects.
 *
 */
public class RectEvaluator implements TypeEvaluator<Rect> {
    /**
     * When null, a new Rect is returned on every evaluate call. When non-null,
     * mRect is a mutable Rect that is modified and returned on every evaluate.
     */
    public Rect mRect;

    /**
     * Construct a RectEvaluator that returns a new Rect on every evaluate call
     * as long as {@link #mRect} is not set.
     */
    public RectEvaluator() {
    }

    /**
     * This function returns the result of linearly interpolating the start and
     * end Rect values.
     *
     * @param fraction  The fraction from the starting to the ending values
     * @param startRect The start Rect
     * @param endRect   The end Rect
     * @return A linear interpolation between the start and end values, given
     * the {@code fraction} parameter.
     */
    @Override
    public Rect evaluate(float fraction, Rect startRect, Rect endRect) {
        // Each edge is interpolated on its own and truncated toward zero. For example, left going
        // from 0 to 10 at fraction 0.25 gives 0 + (int) 2.5 = 2. Fractions outside 0 to 1
        // extrapolate past the end rects.
        int left = startRect.left + (int)((endRect.left - startRect.left) * fraction);
        int top = startRect.top + (int)((endRect.top - startRect.top) * fraction);
        int right = startRect.right + (int)((endRect.right - startRect.right) * fraction);
        int bottom = startRect.bottom + (int)((endRect.bottom - startRect.bottom) * fraction);

        // When mRect is set, the same instance is returned every time, so a caller must use the
        // result before the next evaluate call.
        if (mRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            mRect.set(left, top, right, bottom);
            return mRect;
        }
    }
}
