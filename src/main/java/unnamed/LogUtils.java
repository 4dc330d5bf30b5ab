/*
 * A static facade that forwards each logging call to one shared LogDelegateImpl and returns its
 * result, plus a two-part enable switch. logEnabled is read from the persist.sys.log.ctrl system
 * property when the class loads and on every setLogControl call. logControlEnabled is set only by
 * the caller, and isLogEnabled needs both to be true. The forwarding methods do not check
 * isLogEnabled themselves.
 */
package unnamed;

import android.content.Context;

public final class LogUtils {
    public static boolean logControlEnabled = false;
    public static boolean logEnabled = false;
    public static final LogDelegate delegate = new LogDelegateImpl();

    static {
        loadLogControl();
    }

    public static int debug(String tag, String message) {
        return delegate.debug(tag, message);
    }

    public static int debugWithThrowable(String tag, String message, Throwable t) {
        return delegate.debug(tag, message, t);
    }

    public static int throwableLog(String tag, Throwable t) {
        return delegate.debug(tag, t);
    }

    public static String stackTraceOf(Throwable t) {
        return delegate.stackTraceOf(t);
    }

    public static void initLog(Context context, String tag) {
        delegate.initLog(context, tag);
    }

    public static void loadLogControl() {
        // Only the exact value "yes" enables logging; a missing property falls back to "no".
        logEnabled = SystemProperties.get("persist.sys.log.ctrl", "no").equals("yes");
    }

    public static void setLogControl(boolean enabled) {
        // The property is re-read first, so a changed property value is picked up whenever the
        // switch is set.
        loadLogControl();
        logControlEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        // For example, a property of "yes" with setLogControl never called still gives false.
        return logEnabled && logControlEnabled;
    }

    public static int info(String tag, String message) {
        return delegate.info(tag, message);
    }

    public static int infoWithThrowable(String tag, String message, Throwable t) {
        return delegate.info(tag, message, t);
    }

    public static void initInfo(Context context, String tag) {
        delegate.initInfo(context, tag);
    }

    public static int warn(String tag, String message) {
        return delegate.warn(tag, message);
    }

    public static void initWarn(Context context, String tag) {
        delegate.initWarn(context, tag);
    }

    public static int error(String tag, String message) {
        return delegate.error(tag, message);
    }

    public static int verbose(String tag, String message) {
        return delegate.verbose(tag, message);
    }
}
