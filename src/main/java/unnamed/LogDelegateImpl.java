/*
 * Every LogDelegate call goes straight to android.util.Log. Tagged calls return Log's int result,
 * while the three init calls use the context's package name as the tag and drop that result.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * LogDelegate on android.util.Log; the messages given with a context go under its package name.
 */
public class LogDelegateImpl implements LogDelegate {

    @Override
    public int debug(String tag, String message) {
        return Log.d(tag, message);
    }

    @Override
    public int debug(String tag, String message, Throwable t) {
        return Log.d(tag, message, t);
    }

    @Override
    public int debug(String tag, Throwable t) {
        // The stack trace is turned into text by stackTraceOf and written at debug level as the
        // message body. It is not passed as Log's throwable argument.
        return Log.d(tag, stackTraceOf(t));
    }

    @Override
    public String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }

    @Override
    public void initLog(Context context, String message) {
        // The context is only used for its package name, so it must not be null.
        Log.d(context.getPackageName(), message);
    }

    @Override
    public int info(String tag, String message) {
        return Log.i(tag, message);
    }

    @Override
    public int info(String tag, String message, Throwable t) {
        return Log.i(tag, message, t);
    }

    @Override
    public void initInfo(Context context, String message) {
        // Same package-name tag as initLog, but at info level.
        Log.i(context.getPackageName(), message);
    }

    @Override
    public int warn(String tag, String message) {
        return Log.w(tag, message);
    }

    @Override
    public void initWarn(Context context, String message) {
        // Same package-name tag as initLog, but at warn level.
        Log.w(context.getPackageName(), message);
    }

    @Override
    public int error(String tag, String message) {
        return Log.e(tag, message);
    }

    @Override
    public int verbose(String tag, String message) {
        return Log.v(tag, message);
    }
}
