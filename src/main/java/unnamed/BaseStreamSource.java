/*
 * Opens an InputStream through the subclass's openStream, keeps it in stream, and later closes it,
 * swallowing any IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseStreamSource implements MediaSource {

    public InputStream stream;

    public abstract InputStream openStream() throws IOException;

    @Override
    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignore
            } finally {
                // Cleared even if close throws, so a repeated close does nothing.
                stream = null;
            }
        }
    }

    @Override
    public InputStream open() throws IOException {
        stream = openStream();
        return stream;
    }

}
