package unnamed;

/**
 * A piece of a Buffer: bytes {@code data[pos..limit)} are readable. Segments of a buffer form a
 * circular doubly linked list.
 */
public final class BufferSegment {
    /** Size of each segment's byte array. */
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    /** Next byte to read. */
    public int pos;
    /** First byte that is free to write. */
    public int limit;
    public BufferSegment next;
    public BufferSegment prev;

    /**
     * Unlinks this segment from its list and returns the segment that followed it, or null if it
     * was the only one.
     */
    public BufferSegment pop() {
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}
