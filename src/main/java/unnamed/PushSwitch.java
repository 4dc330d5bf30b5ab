/*
 * Stores the on/off switch for the system push service in the push_switch preferences;
 * PushAppResolver reads it to pick a push package.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the app uses the system push service, kept in its preferences.
 */
public final class PushSwitch {
    private static final String KEY = "system_push_enabled";

    private PushSwitch() {
    }

    /**
     * commit writes synchronously and returns whether the value reached disk, and enable and
     * disable pass that result back.
     */
    public static boolean enable(Context context) {
        return preferences(context).edit().putBoolean(KEY, true).commit();
    }

    public static boolean disable(Context context) {
        return preferences(context).edit().putBoolean(KEY, false).commit();
    }

    public static boolean isEnabled(Context context) {
        return preferences(context).getBoolean(KEY, false);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("push_switch", Context.MODE_PRIVATE);
    }
}
