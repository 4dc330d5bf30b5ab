package unnamed;

import okio.Buffer;

/**
 * Shared HTTP constants.
 */
public final class ku3 {
    /** A response body with no bytes and no media type. */
    public static final gu3 c = new StreamResponseBody(null, 0L, cy3.bufferedSource(new Buffer()));

    private ku3() {
    }
}
