/*
 * Accepts each write by skipping byteCount bytes from the source holder, so the bytes are consumed
 * and kept nowhere; flush and close do nothing.
 */
package unnamed;

import java.io.EOFException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sink that drops everything written to it.
 */
public final class DiscardSink implements ByteSink {

    @Override
    public void write(BufferHolder body, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(body, "source");
        body.skip(byteCount);
    }
    
    @Override
    public void flush() {}
    
    @Override
    public TimeoutForwarder timeout() {
        return TimeoutForwarder.d;
    }
    
    @Override
    public void close() {}
}
