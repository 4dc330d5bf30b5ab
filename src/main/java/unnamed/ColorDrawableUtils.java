package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Header backgrounds from a server colour given as hex digits without prefix (RRGGBB or
 * AARRGGBB): a top-to-bottom gradient from the colour to its transparent form, and the colour
 * itself as "#hex". Text that is not such a colour gives null.
 */
public class ColorDrawableUtils {
    public static Integer parse(String hex) {
        if (hex == null || !hex.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
            return null;
        }
        return Color.parseColor("#" + hex);
    }

    public static GradientDrawable createGradient(String hex) {
        Integer color = parse(hex);
        if (color == null) {
            return null;
        }
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color, color & 0x00FFFFFF});
    }

    public static GradientDrawable createGradientDrawable(String hex) {
        return createGradient(hex);
    }

    public static String getStartColor(String hex) {
        return parse(hex) == null ? null : "#" + hex;
    }

    public static String getTextColor(String hex) {
        return getStartColor(hex);
    }
}
