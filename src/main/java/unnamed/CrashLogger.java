package unnamed;

/**
 * Receives each log line: priority, thread, time, tag, message and the throwable, if any.
 */
public abstract class CrashLogger {
    public abstract void onLog(int priority, Thread t, long millis, String tag, String msg, Throwable tr);
}
