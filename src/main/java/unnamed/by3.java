package unnamed;

/**
 * Buffering of sinks, as dy3 does it.
 */
public final class by3 {
    private by3() {
    }

    /** Buffers writes to {@code sink}. */
    public static sx3 c(my3 sink) {
        return dy3.b(sink);
    }
}
