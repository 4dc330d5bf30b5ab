/*
 * Read-only description of an HTTP request: target, method, headers, body, timeouts, retries and
 * cache flag.
 */
package unnamed;

import java.util.Map;

public interface WebRequest {
    String getUrl();

    String getMethod();

    Map<String, String> getHeaders();

    String getContentType();

    String getBody();

    int getReadTimeout();

    int getConnectTimeout();

    int getRetryCount();

    boolean isCacheEnabled();
}
