package unnamed;

/**
 * Debug-level log lines under the app's default tag; see Logger.
 */
public class DebugLog {
    public static void debug(Object msg) {
        Logger.debug(msg);
    }
}
