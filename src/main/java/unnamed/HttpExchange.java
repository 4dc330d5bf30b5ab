package unnamed;

import java.io.IOException;

import okhttp3.Handshake;

/**
 * One request and its response on a connection: writes the request, reads the response.
 */
public interface HttpExchange {
    void t(HttpCallRequest request) throws IOException;

    /** Flushes what was written of the request. */
    void f() throws IOException;

    /**
     * Reads the response headers; with {@code expectContinue}, returns null when the server asks
     * for the body with a 100 response.
     */
    HttpCallResponse.a p(boolean expectContinue) throws IOException;

    /** Marks the start of reading the response headers. */
    void r();

    /** Returns the sink that the request body is written to. */
    ByteSink c(HttpCallRequest request, boolean duplex) throws IOException;

    /** Marks that the request is sent without a body. */
    void n();

    Connection h();

    /** Keeps the connection from carrying further exchanges. */
    void m();

    /** Finishes writing the request. */
    void e() throws IOException;

    /** Marks the end of reading the response headers. */
    void q(HttpCallResponse response);

    /** Opens the body of {@code response} for reading. */
    HttpResponseBody o(HttpCallResponse response) throws IOException;

    /**
     * The connection that carries the exchange.
     */
    interface Connection {
        /** Tells whether the connection carries several exchanges at once (HTTP/2). */
        boolean w();

        /** The TLS handshake, or null for plain HTTP. */
        Handshake s();
    }
}
