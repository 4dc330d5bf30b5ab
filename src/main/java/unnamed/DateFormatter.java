package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the screens. A time may be a timestamp in seconds (10 digits) or milliseconds,
 * as a number or digit string, or a date string "yyyy-MM-dd[ HH:mm[:ss]]". A value that cannot
 * be read gives "" (or false for the checks).
 */
public class DateFormatter {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** The time in milliseconds, or null. */
    public static Long toMillis(Object time) {
        if (time instanceof Number) {
            long value = ((Number) time).longValue();
            return value < 100000000000L ? value * 1000 : value;
        }
        if (time == null) {
            return null;
        }
        String text = time.toString().trim();
        if (text.matches("\\d+")) {
            return toMillis(Long.parseLong(text));
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    public static String format(Object time, String pattern) {
        Long millis = toMillis(time);
        return millis == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatPattern(Object time, String pattern) {
        return format(time, pattern);
    }

    /** Day and minute, e.g. 2024-05-01 18:30. */
    public static String format(Object time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(Object time) {
        return format(time);
    }

    /** The year, e.g. 2024. */
    public static String formatDate(Object time) {
        return format(time, "yyyy");
    }

    public static String formatYear(Object time) {
        return format(time, "yyyy");
    }

    /** The month number, e.g. 05. */
    public static String formatMonth(Object time) {
        return format(time, "MM");
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Whether the time falls on a day before today. */
    public static boolean isBeforeToday(Object time) {
        Long millis = toMillis(time);
        if (millis == null) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return millis < today.getTimeInMillis();
    }

    /** Whether the time lies from now up to six months ahead. */
    public static boolean isInSixMonths(Object time) {
        Long millis = toMillis(time);
        if (millis == null) {
            return false;
        }
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.MONTH, 6);
        return millis >= System.currentTimeMillis() && millis <= limit.getTimeInMillis();
    }

    /** Whether the time falls in the current year. */
    public static boolean isThisYear(Object time) {
        Long millis = toMillis(time);
        if (millis == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == getCurrentYear();
    }
}
