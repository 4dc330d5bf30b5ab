package unnamed;

import okio.Okio;

/**
 * Buffering and discarding sinks and sources; okio does the buffering.
 */
public final class dy3 {
    private dy3() {
    }

    /** A sink that discards everything written to it. */
    public static my3 a() {
        return cy3.sink(Okio.blackhole());
    }

    /** Buffers writes to {@code sink}, handing them on in whole segments and on flush. */
    public static sx3 b(my3 sink) {
        return cy3.bufferedSink(Okio.buffer(cy3.okioSink(sink)));
    }

    /** Reads {@code source} ahead into a buffer. */
    public static tx3 c(oy3 source) {
        return cy3.bufferedSource(Okio.buffer(cy3.okioSource(source)));
    }
}
