package unnamed;

/**
 * Bounds checks for reads and writes on buffers.
 */
public final class BufferChecks {
    private BufferChecks() {
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless {@code [offset, offset + byteCount)} lies in
     * {@code [0, size)}.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
