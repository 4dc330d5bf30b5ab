package unnamed;

import java.util.Locale;

/**
 * A size in bytes as text: B, KB, MB or GB, with one decimal from KB up.
 */
public class FileSizeUtils {
    public static String format(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    public static String format(Number bytes) {
        return format(bytes == null ? 0L : bytes.longValue());
    }
}
