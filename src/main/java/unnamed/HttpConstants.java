package unnamed;

import okio.Buffer;

/**
 * Shared HTTP constants.
 */
public final class HttpConstants {
    /** A response body with no bytes and no media type. */
    public static final HttpResponseBody c = new StreamResponseBody(null, 0L, OkioStreams.bufferedSource(new Buffer()));

    private HttpConstants() {
    }
}
