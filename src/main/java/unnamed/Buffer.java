package unnamed;

import java.io.EOFException;

/**
 * Bytes held in a circular list of segments, read from {@code head}.
 */
public final class Buffer {
    /** First segment, or null when the buffer holds none. */
    public BufferSegment head;
    private long size;

    /** Returns the number of bytes held. */
    public long size() {
        return size;
    }

    /**
     * Sets the number of bytes held; for code that moves bytes in or out of the segments itself.
     */
    public void j0(long size) {
        this.size = size;
    }

    /**
     * Discards the first {@code byteCount} bytes, returning emptied segments to the pool.
     *
     * @throws EOFException if the buffer holds fewer bytes
     */
    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            BufferSegment segment = head;
            if (segment == null) {
                throw new EOFException();
            }
            int toSkip = (int) Math.min(byteCount, segment.limit - segment.pos);
            size -= toSkip;
            byteCount -= toSkip;
            segment.pos += toSkip;
            if (segment.pos == segment.limit) {
                head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
    }
}
