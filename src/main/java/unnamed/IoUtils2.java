/*
 * Closes a resource at the end of a block: with no earlier error any close failure propagates,
 * otherwise the failure goes to Throwables.addSuppressed with the earlier error and is not thrown.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils2 {
    public static final void closeAndSuppress(Closeable closeable, Throwable throwable) throws IOException {
        if (closeable == null) return;
        if (throwable == null) {
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (Throwable t) {
                Throwables.addSuppressed(throwable, t);
            }
        }
    }
}
