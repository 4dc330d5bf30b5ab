/*
 * A contract for a closeable response that exposes its body as an input stream, an optional error
 * message, an optional content type and a success flag. As a Closeable, it is meant to be closed
 * once the caller is done with it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface ResponseSource extends Closeable {
    @NonNull
    InputStream openStream() throws IOException;

    @Nullable
    String error();

    @Nullable
    String getContentType();

    boolean isSuccessful();
}
