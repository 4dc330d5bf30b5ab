/*
 * Colour filter that tints drawn content with one colour, painting it only where existing pixels
 * are opaque.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class ColorTintFilter extends PorterDuffColorFilter {

    public ColorTintFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
