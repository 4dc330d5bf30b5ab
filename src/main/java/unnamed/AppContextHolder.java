/*
 * Holds one process-wide application Context. init sets it, and getAppContext hands it out or
 * throws NullPointerException with a message if init never ran.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static void init(@NonNull Context context) {
        // Only the application context is kept, so the static field never holds the Activity or
        // other short-lived context passed in.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        Context appContext = AppContextHolder.appContext;
        Objects.requireNonNull(appContext, "should be initialized in application");
        return appContext;
    }
}
