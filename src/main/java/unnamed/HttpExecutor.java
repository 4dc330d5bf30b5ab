package unnamed;

import java.io.IOException;

/**
 * Sends an HttpRequest and gives its response.
 */
public interface HttpExecutor {
    HttpResponse execute(HttpRequest request) throws IOException;
}
