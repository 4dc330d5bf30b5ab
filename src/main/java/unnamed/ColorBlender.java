package unnamed;

import android.graphics.Color;

/**
 * Fades a colour in from transparent.
 */
public class ColorBlender {
    /** Returns color with its alpha scaled by fraction (0 transparent .. 1 unchanged). */
    public static int blend(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(Math.round(Color.alpha(color) * f), Color.red(color), Color.green(color), Color.blue(color));
    }
}
