package unnamed;

import java.io.Closeable;

/**
 * The body of an HTTP response: its length, media type and the source to read it from.
 */
public abstract class HttpResponseBody implements Closeable {
    /** Number of bytes in the body, or -1 if unknown. */
    public abstract long contentLength();

    /** Media type of the body, or null if the response names none. */
    public abstract HttpMediaType contentType();

    public abstract BufferedByteSource source();

    /**
     * Closes the body's source. A failure to close is ignored; unchecked ones are thrown on.
     */
    @Override
    public void close() {
        try {
            source().close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // Nothing is left to read, so a failed close loses nothing.
        }
    }
}
