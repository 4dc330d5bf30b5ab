package unnamed;

/**
 * Buffering of sinks, as OkioBuffers does it.
 */
public final class SinkBuffers {
    private SinkBuffers() {
    }

    /** Buffers writes to {@code sink}. */
    public static BufferedByteSink c(ByteSink sink) {
        return OkioBuffers.b(sink);
    }
}
