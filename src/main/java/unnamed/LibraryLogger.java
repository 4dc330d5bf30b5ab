package unnamed;

import android.util.Log;

/**
 * Log front end of the library copies (animation and image loading) over android.util.Log,
 * under one tag.
 */
public class LibraryLogger {
    public static final String TAG = "Logger2";

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void d(String message, Throwable error) {
        Log.d(TAG, message, error);
    }
}
