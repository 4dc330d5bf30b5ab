package unnamed;

import android.content.Context;

/**
 * Stand-in for the push/analytics SDK start-up (no network). preInit runs before the user has
 * agreed to the privacy policy, init after; both only record the state reached.
 */
public class SdkHelper {
    public static volatile boolean preInitialized;
    public static volatile boolean initialized;

    public static void preInit(Context context) {
        preInitialized = context != null;
    }

    public static void init(Context context) {
        if (context != null) {
            preInitialized = true;
            initialized = true;
        }
    }
}
