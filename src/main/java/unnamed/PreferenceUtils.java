/*
 * Stores one string under a key in a private SharedPreferences file; apply() queues the disk write
 * without blocking the caller.
 */
package unnamed;

import android.content.Context;

/**
 * Writes values into named SharedPreferences files.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static void saveString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
