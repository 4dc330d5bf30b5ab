package unnamed;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Maps java.util.logging levels to android.util.Log priorities.
 */
public final class LogLevelMapper {
    private LogLevelMapper() {
    }

    /**
     * Above INFO (WARNING, SEVERE) gives {@link Log#WARN}, INFO gives {@link Log#INFO}, and the
     * finer levels give {@link Log#DEBUG}.
     */
    public static int toLevel(LogRecord record) {
        int level = record.getLevel().intValue();
        if (level > Level.INFO.intValue()) {
            return Log.WARN;
        }
        if (level == Level.INFO.intValue()) {
            return Log.INFO;
        }
        return Log.DEBUG;
    }
}
