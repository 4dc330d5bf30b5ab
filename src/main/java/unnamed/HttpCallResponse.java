package unnamed;

import okhttp3.Handshake;

/**
 * An HTTP response.
 */
public interface HttpCallResponse {
    /** The status code, such as 200. */
    int S();

    /** A builder that starts from this response. */
    a b0();

    /** The request that this response answers. */
    HttpCallRequest f0();

    /** The body, or null if there is none. */
    HttpResponseBody a();

    /** The last value of header {@code name}, or {@code defaultValue} if there is none. */
    String header(String name, String defaultValue);

    /** header with defaults: bit 2 of {@code mask} marks {@code defaultValue} as omitted (null). */
    static String X(HttpCallResponse response, String name, String defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return response.header(name, defaultValue);
    }

    /**
     * Builds a response.
     */
    interface a {
        a s(HttpCallRequest request);

        /** The TLS handshake of the connection, or null for plain HTTP. */
        a i(Handshake handshake);

        /** When the request was sent, in milliseconds. */
        a t(long sentRequestAtMillis);

        /** When the response headers were read, in milliseconds. */
        a q(long receivedResponseAtMillis);

        a b(HttpResponseBody body);

        HttpCallResponse c();
    }
}
