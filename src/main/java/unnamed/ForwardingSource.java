/*
 * Wraps another Source and passes read, close and timeout straight to it, so subclasses override
 * only the calls they need to change.
 */
package unnamed;

import java.io.IOException;

/**
 * A {@link Source} which forwards calls to another.
 */
public abstract class ForwardingSource implements Source {
    public final Source delegate;

    public ForwardingSource(Source delegate) {
        super();
        this.delegate = delegate;
    }
    public final Source getDelegate(){
        return this.delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public SinkTimeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        // Prints the runtime class's simple name followed by the delegate's text in parentheses.
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
