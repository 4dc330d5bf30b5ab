package unnamed;

import android.util.Log;

/**
 * Writes log messages to android.util.Log, with the logger name as the tag.
 */
public final class LogWriter {
    public static final LogWriter INSTANCE = new LogWriter();

    /** Longest tag that Log accepts. */
    private static final int MAX_TAG_LENGTH = 23;
    /** Longest piece of a message written in one Log call. */
    private static final int MAX_LOG_LENGTH = 4000;

    private LogWriter() {
    }

    /**
     * Writes {@code message}, followed by the stack trace of {@code t} if there is one, at
     * {@code level} when that level is loggable for the tag. Long messages are split at line
     * breaks into pieces of at most 4000 characters.
     */
    public void log(String loggerName, int level, String message, Throwable t) {
        String tag = loggerName == null ? "" : loggerName;
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH);
        }
        if (!Log.isLoggable(tag, level)) {
            return;
        }
        String text = message == null ? "" : message;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        int i = 0;
        int length = text.length();
        while (i < length) {
            int newline = text.indexOf('\n', i);
            int lineEnd = newline != -1 ? newline : length;
            do {
                int end = Math.min(lineEnd, i + MAX_LOG_LENGTH);
                Log.println(level, tag, text.substring(i, end));
                i = end;
            } while (i < lineEnd);
            i++;
        }
    }
}
