package unnamed;

/**
 * Callback that receives a numeric level, a tag and a message for a log entry.
 */
public interface LogListener {
    void onLog(int level, String tag, String message);
}
