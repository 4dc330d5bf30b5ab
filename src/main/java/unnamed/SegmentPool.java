package unnamed;

/**
 * Keeps unused buffer segments, up to 64 KiB of them, so that their arrays can serve again.
 */
public final class SegmentPool {
    /** Most bytes of segments kept. */
    static final long MAX_SIZE = 64 * 1024;

    /** Kept segments, linked through {@code next}. */
    static BufferSegment next;
    /** Bytes of the kept segments. */
    static long byteCount;

    private SegmentPool() {
    }

    /**
     * Takes back a segment that no list holds any more. It is kept, emptied, while the pool has
     * room, and left to the garbage collector otherwise.
     */
    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("segment is still linked");
        }
        synchronized (SegmentPool.class) {
            if (byteCount + BufferSegment.SIZE > MAX_SIZE) {
                return;
            }
            byteCount += BufferSegment.SIZE;
            segment.next = next;
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
