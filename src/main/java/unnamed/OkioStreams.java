package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;

/**
 * Sinks and sources on files, streams and sockets. okio opens them; the adapters here give them
 * the ByteSink and ByteSource shape.
 */
public final class OkioStreams {
    private OkioStreams() {
    }

    /** Writes to {@code file}, replacing what it held. */
    public static ByteSink b(File file) throws FileNotFoundException {
        return sink(Okio.sink(file));
    }

    /**
     * Tells whether {@code e} is the AssertionError that some Android versions throw from a
     * socket's getsockname instead of an IOException.
     */
    public static boolean c(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null
                && e.getMessage().contains("getsockname failed");
    }

    /** Writes to {@code file}, after what it holds when {@code append} is true. */
    public static ByteSink d(File file, boolean append) throws FileNotFoundException {
        return sink(append ? Okio.appendingSink(file) : Okio.sink(file));
    }

    public static ByteSink e(OutputStream out) {
        return sink(Okio.sink(out));
    }

    /** Writes to the socket's output stream, with the socket's timeout. */
    public static ByteSink f(Socket socket) throws IOException {
        return sink(Okio.sink(socket));
    }

    /** d with defaults: bit 1 of {@code mask} marks {@code append} as omitted (false). */
    public static ByteSink g(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        if ((mask & 1) != 0) {
            append = false;
        }
        return d(file, append);
    }

    public static ByteSource h(File file) throws FileNotFoundException {
        return source(Okio.source(file));
    }

    public static ByteSource i(InputStream in) {
        return source(Okio.source(in));
    }

    /** Reads from the socket's input stream, with the socket's timeout. */
    public static ByteSource j(Socket socket) throws IOException {
        return source(Okio.source(socket));
    }

    static ByteSink sink(Sink sink) {
        return new SinkAdapter(sink);
    }

    static ByteSource source(Source source) {
        return new SourceAdapter(source);
    }

    static BufferedByteSink bufferedSink(BufferedSink sink) {
        return new BufferedSinkAdapter(sink);
    }

    static BufferedByteSource bufferedSource(BufferedSource source) {
        return new BufferedSourceAdapter(source);
    }

    /** Gives {@code sink} the okio shape, so that okio can buffer it. */
    static Sink okioSink(final ByteSink sink) {
        if (sink instanceof SinkAdapter) {
            return ((SinkAdapter) sink).sink;
        }
        return new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                sink.write(new BufferHolder(source), byteCount);
            }

            @Override
            public void flush() throws IOException {
                sink.flush();
            }

            @Override
            public Timeout timeout() {
                return sink.timeout();
            }

            @Override
            public void close() throws IOException {
                sink.close();
            }
        };
    }

    /** Gives {@code source} the okio shape, so that okio can buffer it. */
    static Source okioSource(final ByteSource source) {
        if (source instanceof SourceAdapter) {
            return ((SourceAdapter) source).source;
        }
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                return source.read(new BufferHolder(sink), byteCount);
            }

            @Override
            public Timeout timeout() {
                return source.timeout();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        };
    }

    /** An okio Sink as a ByteSink. */
    static class SinkAdapter implements ByteSink {
        final Sink sink;
        final TimeoutForwarder timeout;

        SinkAdapter(Sink sink) {
            this.sink = sink;
            this.timeout = new TimeoutForwarder(sink.timeout());
        }

        @Override
        public void write(BufferHolder source, long byteCount) throws IOException {
            sink.write(source.buffer, byteCount);
        }

        @Override
        public void flush() throws IOException {
            sink.flush();
        }

        @Override
        public TimeoutForwarder timeout() {
            return timeout;
        }

        @Override
        public void close() throws IOException {
            sink.close();
        }

        @Override
        public String toString() {
            return sink.toString();
        }
    }

    /** An okio BufferedSink as a BufferedByteSink. */
    static final class BufferedSinkAdapter extends SinkAdapter implements BufferedByteSink {
        BufferedSinkAdapter(BufferedSink sink) {
            super(sink);
        }
    }

    /** An okio Source as a ByteSource. */
    static class SourceAdapter implements ByteSource {
        final Source source;
        final TimeoutForwarder timeout;

        SourceAdapter(Source source) {
            this.source = source;
            this.timeout = new TimeoutForwarder(source.timeout());
        }

        @Override
        public long read(BufferHolder sink, long byteCount) throws IOException {
            return source.read(sink.buffer, byteCount);
        }

        @Override
        public TimeoutForwarder timeout() {
            return timeout;
        }

        @Override
        public void close() throws IOException {
            source.close();
        }

        @Override
        public String toString() {
            return source.toString();
        }
    }

    /** An okio BufferedSource as a BufferedByteSource. */
    static final class BufferedSourceAdapter extends SourceAdapter implements BufferedByteSource {
        BufferedSourceAdapter(BufferedSource source) {
            super(source);
        }
    }
}
