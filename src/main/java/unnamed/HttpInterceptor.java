package unnamed;

import java.io.IOException;

/**
 * Observes, changes or answers a request on its way through a chain of interceptors.
 */
public interface HttpInterceptor {
    HttpCallResponse intercept(a chain) throws IOException;

    /**
     * The chain that an interceptor is called with.
     */
    interface a {
    }
}
