/*
 * Interceptor that starts the exchange for a call and then passes the request on down the chain.
 * It works only on a ProceedChain, because it casts the chain it receives to that type.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public final class ChainInterceptor implements Interceptor {
    /**
     * Shared stateless instance, created once when the class is loaded.
     */
    public static final ChainInterceptor INSTANCE;

    static {
        ChainInterceptor interceptor = new ChainInterceptor();
        INSTANCE = interceptor;
    }

    // Continues the chain with a copy that carries a newly created exchange.
    @Override
    public Response intercept(RequestChain chain) throws IOException {
        // The cast throws ClassCastException for any chain that is not a ProceedChain; the request
        // sent on is the chain's own, unchanged.
        return ProceedChain.copy$default((ProceedChain) chain, 0, ((ProceedChain) chain).getCall().initExchange((ProceedChain) chain), null, 0, 0, 0, 61, null).proceed(((ProceedChain) chain).getRequest());
    }
}
