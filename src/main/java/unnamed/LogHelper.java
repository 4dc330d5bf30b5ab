package unnamed;

/**
 * Short logging calls that forward to Logger.
 */
public class LogHelper {
    public static void log(Object msg) {
        Logger.log(msg);
    }

    public static void log(String tag, Object msg) {
        Logger.log(tag, msg);
    }
}
