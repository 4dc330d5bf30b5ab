/*
 * Wraps a sink so that the first IOException from write, flush or close goes to a callback instead
 * of being thrown. After that failure the wrapper stays silent. All three methods share the
 * hasErrored flag, so the callback fires at most once and every later call is swallowed.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * 写入出错后忽略后续写入，并通过回调通知异常
 */
public class ErrorHandlingSink extends ForwardingSink {
    /**
     * Set only in the catch blocks and never reset. Once it is true, write drains its input and
     * flush and close do nothing.
     */
    public boolean hasErrored;
    public final ExceptionCallback<IOException, KotlinUnit> onException;

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.hasErrored) {
            // Skipping still consumes byteCount bytes from source, as a write would, instead of
            // leaving them in the buffer.
            source.skip(byteCount);
        } else {
            try {
                super.write(source, byteCount);
            } catch (IOException e) {
                this.hasErrored = true;
                this.onException.invoke(e);
            }

        }
    }

    @Override
    public void flush() {
        if (!this.hasErrored) {
            try {
                super.flush();
            } catch (IOException e) {
                this.hasErrored = true;
                this.onException.invoke(e);
            }

        }
    }

    @Override
    public void close() {
        if (!this.hasErrored) {
            try {
                super.close();
            } catch (IOException e) {
                this.hasErrored = true;
                this.onException.invoke(e);
            }

        }
    }

    public ErrorHandlingSink(DataStream delegate, ExceptionCallback<? super IOException, KotlinUnit> onException) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(onException, "onException");
        // A callback that accepts any supertype of IOException also accepts IOException, so the
        // unchecked cast matches how the callback is used in this class.
        this.onException = (ExceptionCallback<IOException, KotlinUnit>) onException;
    }
}
