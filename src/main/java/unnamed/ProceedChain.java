package unnamed;

import java.io.IOException;

import okhttp3.Request;

/**
 * The interceptor chain of a call: where it stands (index), its exchange, its request and its
 * timeouts, and copies of it with some of those changed.
 */
public interface ProceedChain extends Interceptor.RequestChain {
    RealCall getCall();

    Request getRequest();

    /** Position of the next interceptor to call. */
    int getIndex();

    /** The exchange, or null before the connection is made. */
    HttpExchange getExchange();

    int getConnectTimeoutMillis();

    int getReadTimeoutMillis();

    int getWriteTimeoutMillis();

    /** A chain like this one with the given values. */
    ProceedChain copy(int index, HttpExchange exchange, Request request, int connectTimeoutMillis,
            int readTimeoutMillis, int writeTimeoutMillis);

    /**
     * copy with defaults: each set bit of {@code mask} keeps this chain's value of a parameter
     * (1 index, 2 exchange, 4 request, 8, 16 and 32 the connect, read and write timeouts).
     */
    static ProceedChain copy$default(ProceedChain chain, int index, HttpExchange exchange, Request request,
            int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int mask,
            Object marker) {
        if ((mask & 1) != 0) {
            index = chain.getIndex();
        }
        if ((mask & 2) != 0) {
            exchange = chain.getExchange();
        }
        if ((mask & 4) != 0) {
            request = chain.getRequest();
        }
        if ((mask & 8) != 0) {
            connectTimeoutMillis = chain.getConnectTimeoutMillis();
        }
        if ((mask & 16) != 0) {
            readTimeoutMillis = chain.getReadTimeoutMillis();
        }
        if ((mask & 32) != 0) {
            writeTimeoutMillis = chain.getWriteTimeoutMillis();
        }
        return chain.copy(index, exchange, request, connectTimeoutMillis, readTimeoutMillis,
                writeTimeoutMillis);
    }

    /**
     * The call that a chain runs for.
     */
    interface RealCall {
        /** Finds a connection for the next request of {@code chain} and starts an exchange on it. */
        HttpExchange initExchange(ProceedChain chain) throws IOException;
    }
}
