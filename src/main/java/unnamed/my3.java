package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * A sink of bytes: takes them from an rx3 buffer.
 */
public interface my3 extends Closeable, Flushable {
    /** Moves {@code byteCount} bytes from the head of {@code source} to this sink. */
    void write(rx3 source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    py3 timeout();

    @Override
    void close() throws IOException;
}
