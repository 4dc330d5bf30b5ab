package unnamed;

import android.os.Bundle;

/**
 * A request for an HttpExecutor: URL, query parameters, form body and timeouts in milliseconds.
 */
public interface HttpRequest {
    String getUrl();

    Bundle getParams();

    Bundle getBody();

    int getConnectTimeout();

    int getReadTimeout();
}
