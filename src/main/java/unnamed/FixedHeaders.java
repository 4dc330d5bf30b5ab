package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Fixed request headers, built by FixedHeaders.a. A new builder holds the platform's user agent, as an image
 * loader's default headers do.
 */
public final class FixedHeaders implements HeaderProvider {
    private final Map<String, String> headers;

    public FixedHeaders(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Builds a FixedHeaders; a() gives the headers built so far.
     */
    public static final class a {
        private final Map<String, String> headers = new HashMap<>();

        public a() {
            String agent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(agent)) {
                headers.put("User-Agent", agent);
            }
        }

        public FixedHeaders a() {
            return new FixedHeaders(new HashMap<>(headers));
        }
    }
}
