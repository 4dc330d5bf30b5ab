/*
 * Base for sinks that wrap another DataStream. Write, flush, timeout and close all go straight to
 * the delegate, so a subclass overrides only the calls it needs to change or watch.
 */
package unnamed;

import java.io.IOException;

/**
 * A {@link DataStream} that forwards every call to another.
 */
public abstract class ForwardingSink implements DataStream {
    public final DataStream delegate;

    public ForwardingSink(DataStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public SinkTimeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public String toString() {
        // Prints the subclass name around the delegate's own string, so a subclass named Counting
        // wrapping X prints Counting(X).
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
