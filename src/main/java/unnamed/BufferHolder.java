package unnamed;

import java.io.EOFException;

import okio.Buffer;

/**
 * A buffer of bytes, held in an okio Buffer that does the work.
 */
public final class BufferHolder {
    final Buffer buffer;

    public BufferHolder() {
        this(new Buffer());
    }

    BufferHolder(Buffer buffer) {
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
