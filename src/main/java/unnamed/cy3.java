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
 * the my3 and oy3 shape.
 */
public final class cy3 {
    private cy3() {
    }

    /** Writes to {@code file}, replacing what it held. */
    public static my3 b(File file) throws FileNotFoundException {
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
    public static my3 d(File file, boolean append) throws FileNotFoundException {
        return sink(append ? Okio.appendingSink(file) : Okio.sink(file));
    }

    public static my3 e(OutputStream out) {
        return sink(Okio.sink(out));
    }

    /** Writes to the socket's output stream, with the socket's timeout. */
    public static my3 f(Socket socket) throws IOException {
        return sink(Okio.sink(socket));
    }

    /** d with defaults: bit 1 of {@code mask} marks {@code append} as omitted (false). */
    public static my3 g(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        if ((mask & 1) != 0) {
            append = false;
        }
        return d(file, append);
    }

    public static oy3 h(File file) throws FileNotFoundException {
        return source(Okio.source(file));
    }

    public static oy3 i(InputStream in) {
        return source(Okio.source(in));
    }

    /** Reads from the socket's input stream, with the socket's timeout. */
    public static oy3 j(Socket socket) throws IOException {
        return source(Okio.source(socket));
    }

    static my3 sink(Sink sink) {
        return new SinkAdapter(sink);
    }

    static oy3 source(Source source) {
        return new SourceAdapter(source);
    }

    static sx3 bufferedSink(BufferedSink sink) {
        return new BufferedSinkAdapter(sink);
    }

    static tx3 bufferedSource(BufferedSource source) {
        return new BufferedSourceAdapter(source);
    }

    /** Gives {@code sink} the okio shape, so that okio can buffer it. */
    static Sink okioSink(final my3 sink) {
        if (sink instanceof SinkAdapter) {
            return ((SinkAdapter) sink).sink;
        }
        return new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                sink.write(new rx3(source), byteCount);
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
    static Source okioSource(final oy3 source) {
        if (source instanceof SourceAdapter) {
            return ((SourceAdapter) source).source;
        }
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                return source.read(new rx3(sink), byteCount);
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

    /** An okio Sink as a my3. */
    static class SinkAdapter implements my3 {
        final Sink sink;
        final py3 timeout;

        SinkAdapter(Sink sink) {
            this.sink = sink;
            this.timeout = new py3(sink.timeout());
        }

        @Override
        public void write(rx3 source, long byteCount) throws IOException {
            sink.write(source.buffer, byteCount);
        }

        @Override
        public void flush() throws IOException {
            sink.flush();
        }

        @Override
        public py3 timeout() {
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

    /** An okio BufferedSink as an sx3. */
    static final class BufferedSinkAdapter extends SinkAdapter implements sx3 {
        BufferedSinkAdapter(BufferedSink sink) {
            super(sink);
        }
    }

    /** An okio Source as an oy3. */
    static class SourceAdapter implements oy3 {
        final Source source;
        final py3 timeout;

        SourceAdapter(Source source) {
            this.source = source;
            this.timeout = new py3(source.timeout());
        }

        @Override
        public long read(rx3 sink, long byteCount) throws IOException {
            return source.read(sink.buffer, byteCount);
        }

        @Override
        public py3 timeout() {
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

    /** An okio BufferedSource as a tx3. */
    static final class BufferedSourceAdapter extends SourceAdapter implements tx3 {
        BufferedSourceAdapter(BufferedSource source) {
            super(source);
        }
    }
}
