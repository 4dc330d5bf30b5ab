package unnamed;

import android.content.Context;

/**
 * Where LogUtils writes: messages by level and tag (the int results are android.util.Log's),
 * messages about an app under its package name, and a throwable's stack trace as text.
 */
public interface LogDelegate {

    int debug(String tag, String message);

    int debug(String tag, String message, Throwable t);

    int debug(String tag, Throwable t);

    String stackTraceOf(Throwable t);

    void initLog(Context context, String message);

    int info(String tag, String message);

    int info(String tag, String message, Throwable t);

    void initInfo(Context context, String message);

    int warn(String tag, String message);

    void initWarn(Context context, String message);

    int error(String tag, String message);

    int verbose(String tag, String message);
}
