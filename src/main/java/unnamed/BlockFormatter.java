package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Text helpers for topics and counters:
 * - format(type, text, data): one block of a topic's posted content, written as
 *   {@code <type data="data">text</type>} with &amp;, &lt;, &gt; and &quot; escaped (types: text,
 *   change_line, game, at, discussion, image, video);
 * - format(count) and its aliases: a count as shown on screen, 10000 and more in thousands
 *   ("12.3k"), a million and more in millions ("1.2m"); text that is not a number is shown as is;
 * - createPlateIcon(title) and its aliases: the label drawn in front of a topic title naming its
 *   plate.
 */
public class BlockFormatter {

    public static String format(String type, String text, String data) {
        return "<" + type + " data=\"" + escape(data) + "\">" + escape(text) + "</" + type + ">";
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static String format(Object count) {
        if (count == null) {
            return "0";
        }
        String text = count.toString().trim();
        if (!isNumeric(text)) {
            return text;
        }
        double value = Double.parseDouble(text);
        if (value >= 1000000) {
            return trim(value / 1000000) + "m";
        }
        if (value >= 10000) {
            return trim(value / 1000) + "k";
        }
        return text;
    }

    private static String trim(double value) {
        String s = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    public static String formatCount(Object count) {
        return format(count);
    }

    public static String formatNumber(Object count) {
        return format(count);
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    /** Whether s is a plain decimal number (digits with at most one point). */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    public static Drawable createPlateIcon(String title) {
        return new PlateLabel(title == null ? "" : title);
    }

    public static Drawable formatPlate(String title) {
        return createPlateIcon(title);
    }

    public static Drawable formatPlateTitle(String title) {
        return createPlateIcon(title);
    }

    public static Drawable formatTitle(String title) {
        return createPlateIcon(title);
    }

    /** The plate name in green on a light green rounded box. */
    static class PlateLabel extends Drawable {
        private final String text;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float padding;

        PlateLabel(String text) {
            this.text = text;
            float density = Resources.getSystem().getDisplayMetrics().density;
            textPaint.setTextSize(11 * density);
            textPaint.setColor(0xFF1DB56C);
            boxPaint.setColor(0xFFE6F7EE);
            padding = 4 * density;
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) Math.ceil(textPaint.measureText(text) + 2 * padding);
        }

        @Override
        public int getIntrinsicHeight() {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            return (int) Math.ceil(fm.descent - fm.ascent + padding);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF box = new RectF(getBounds());
            canvas.drawRoundRect(box, padding, padding, boxPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = box.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, box.left + padding, baseline, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            textPaint.setAlpha(alpha);
            boxPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            textPaint.setColorFilter(colorFilter);
            boxPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
