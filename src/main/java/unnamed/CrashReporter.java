package unnamed;

import android.app.Application;

/**
 * Stand-in for the crash-reporting SDK: nothing is uploaded. init records that reporting was
 * started for the application.
 */
public class CrashReporter {
    public static volatile boolean initialized;

    public static void init(Application application) {
        initialized = application != null;
    }
}
