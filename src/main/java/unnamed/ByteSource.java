package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes: gives them into a BufferHolder buffer.
 */
public interface ByteSource extends Closeable {
    /**
     * Moves at least 1 and at most {@code byteCount} bytes into {@code sink}; returns how many,
     * or -1 at the end of the source.
     */
    long read(BufferHolder sink, long byteCount) throws IOException;

    TimeoutForwarder timeout();

    @Override
    void close() throws IOException;
}
