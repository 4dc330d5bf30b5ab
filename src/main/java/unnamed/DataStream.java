package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * A sink of bytes: takes them from a Buffer.
 */
public interface DataStream extends Closeable, Flushable {
    /** Moves {@code byteCount} bytes from the head of {@code source} to this sink. */
    void write(Buffer source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    SinkTimeout timeout();

    @Override
    void close() throws IOException;
}
