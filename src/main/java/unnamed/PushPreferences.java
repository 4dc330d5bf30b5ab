/*
 * Lazily created singleton over the private push_client preferences that exposes one stored flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push client's preferences: whether its log is switched on.
 */
public final class PushPreferences {
    private static volatile PushPreferences instance;

    private final SharedPreferences preferences;

    private PushPreferences(Context context) {
        preferences = context.getSharedPreferences("push_client", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field creates a single instance. The application
     * context is passed so that a given Activity is not held by the singleton.
     */
    public static PushPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (PushPreferences.class) {
                if (instance == null) {
                    instance = new PushPreferences(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isLocationOn() {
        // Reads the log_on entry, which is false when it was never written.
        return preferences.getBoolean("log_on", false);
    }
}
