package unnamed;

import java.io.EOFException;

import okio.Buffer;

/**
 * A buffer of bytes, held in an okio Buffer that does the work.
 */
public final class rx3 {
    final Buffer buffer;

    public rx3() {
        this(new Buffer());
    }

    rx3(Buffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Discards the first {@code byteCount} bytes.
     *
     * @throws EOFException if the buffer holds fewer bytes
     */
    public void skip(long byteCount) throws EOFException {
        buffer.skip(byteCount);
    }
}
