package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes: gives them into an rx3 buffer.
 */
public interface oy3 extends Closeable {
    /**
     * Moves at least 1 and at most {@code byteCount} bytes into {@code sink}; returns how many,
     * or -1 at the end of the source.
     */
    long read(rx3 sink, long byteCount) throws IOException;

    py3 timeout();

    @Override
    void close() throws IOException;
}
