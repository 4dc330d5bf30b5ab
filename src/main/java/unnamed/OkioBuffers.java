package unnamed;

import okio.Okio;

/**
 * Buffering and discarding sinks and sources; okio does the buffering.
 */
public final class OkioBuffers {
    private OkioBuffers() {
    }

    /** A sink that discards everything written to it. */
    public static ByteSink a() {
        return OkioStreams.sink(Okio.blackhole());
    }

    /** Buffers writes to {@code sink}, handing them on in whole segments and on flush. */
    public static BufferedByteSink b(ByteSink sink) {
        return OkioStreams.bufferedSink(Okio.buffer(OkioStreams.okioSink(sink)));
    }

    /** Reads {@code source} ahead into a buffer. */
    public static BufferedByteSource c(ByteSource source) {
        return OkioStreams.bufferedSource(Okio.buffer(OkioStreams.okioSource(source)));
    }
}
