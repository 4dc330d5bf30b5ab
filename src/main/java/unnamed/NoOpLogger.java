/*
 * CrashLogger that discards every log call; INSTANCE is the shared instance.
 */
package unnamed;

public final class NoOpLogger extends CrashLogger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public void onLog(int priority,  Thread t, long millis,  String tag,  String msg,  Throwable tr) {
        /* no-op */
    }
}
