/*
 * Sends java.util.logging records to LogWriter, using the record's logger name, message and
 * throwable, with the level mapped by LogLevelMapper. It keeps no buffer, so close and flush do
 * nothing.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogRecordHandler extends Handler {
    public static final LogRecordHandler INSTANCE = new LogRecordHandler();

    @Override // java.util.logging.Handler
    public void close() {
    }

    @Override // java.util.logging.Handler
    public void flush() {
    }

    @Override // java.util.logging.Handler
    public void publish(LogRecord record) {
        LogWriter logWriter = LogWriter.INSTANCE;
        String name = record.getLoggerName();
        int level = LogLevelMapper.toLevel(record);
        String msg = record.getMessage();
        // The raw message is passed on without formatting any record parameters.
        logWriter.log(name, level, msg, record.getThrown());
    }
}
