/*
 * Interceptor contract for the HTTP chain: an interceptor gets a RequestChain, which exposes the
 * call, connection and request and can pass a request on. The interface also holds a nested holder
 * singleton; the interface's constant field calls begin at interface initialization, and begin
 * touches the holder's instance.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

public interface Interceptor {
    Response intercept(RequestChain requestChain) throws IOException;

    public interface RequestChain {
        Call call();

        Connection connection();

        Response proceed(Request request) throws IOException;

        Request request();

    }

    // Loads the holder class together with the interface.
    boolean begin = begin();

    /**
     * Always returns true; it is called for the side effect of reading the holder's instance.
     */
    static boolean begin() {

        ChainHolder holder = ChainHolder.INSTANCE;
        return true;
    }

    final class ChainHolder {
        public static final ChainHolder INSTANCE;

        static {
            ChainHolder holder = new ChainHolder();
            INSTANCE = holder;
        }
    }
}
