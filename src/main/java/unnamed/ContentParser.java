package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text and number helpers for display:
 * - parse(text): stored text as it is shown, with the entities that posted content escapes
 *   (see BlockFormatter) turned back into characters; null gives "";
 * - format/formatText/formatVersion: a value shown as is, null as "";
 * - percent and divide: ratios, rounded half up.
 */
public class ContentParser {

    public static String parse(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&");
    }

    public static String format(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String formatText(Object value) {
        return format(value);
    }

    public static String formatVersion(Object value) {
        return format(value);
    }

    /** done / total as a whole percentage 0..100; 0 when total is not positive. */
    public static int percent(long done, long total) {
        if (total <= 0) {
            return 0;
        }
        return (int) Math.min(100, Math.max(0, done * 100 / total));
    }

    /** a / b rounded to scale decimals; 0 when b is 0. */
    public static double divide(double a, double b, int scale) {
        if (b == 0) {
            return 0;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divideScaled(double a, double b, int scale) {
        return divide(a, b, scale);
    }
}
