package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * A sink of bytes: takes them from a BufferHolder buffer.
 */
public interface ByteSink extends Closeable, Flushable {
    /** Moves {@code byteCount} bytes from the head of {@code source} to this sink. */
    void write(BufferHolder source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    TimeoutForwarder timeout();

    @Override
    void close() throws IOException;
}
