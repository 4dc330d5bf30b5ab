package unnamed;

/**
 * The interceptor chain of a call, with the exchange that its last interceptor writes to.
 */
public interface ExchangeChain extends HttpInterceptor.a {
    /** The exchange, or null before the connection is made. */
    HttpExchange g();

    /** The request. */
    HttpCallRequest i();
}
