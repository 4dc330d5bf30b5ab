/*
 * OkHttp interceptor that rebuilds each request with the configured headers, a token header and a
 * signed cookie before passing it down the chain.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        //busines header
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                builder.addHeader(headerKey, headers.get(headerKey)).build();
            }
        }

        // These two headers are added on every request, even when the map is null or empty.
        // addHeader appends rather than replacing an existing value with the same name.
        builder.addHeader("satoken", AppPreferences.getSaToken());
        builder.addHeader("Cookie", "MOLA_UA=" + ApiSigner.buildSignedQuery());

        return chain.proceed(builder.build());
    }
}
