/*
 * Every method checks the one static debug flag before writing, so turning it off silences all
 * levels, errors included. The aliases only pick a level: debug goes to d (Log.d), and info goes
 * to log (Log.i).
 */
package unnamed;

import android.util.Log;

/**
 * App log front end over android.util.Log. Messages are written only while debug output is on
 * (setDebug); one-argument calls use the default tag.
 */
public class Logger {
    public static final String DEFAULT_TAG = "Forum";
    /**
     * Public and mutable, and true until setDebug changes it.
     */
    public static boolean debug = true;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(Object msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, Object msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(Object msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void info(Object msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void info(String tag, Object msg) {
        log(tag, msg);
    }

    public static void e(String tag, Object msg) {
        if (debug) {
            // Errors are also dropped while debug is off.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
