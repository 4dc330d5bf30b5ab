package unnamed;

/**
 * Runs the background tasks of the HTTP client, such as evicting idle connections. There is one
 * shared instance.
 */
public final class HttpTaskRunner {
    public static final HttpTaskRunner h = new HttpTaskRunner();

    private HttpTaskRunner() {
    }
}
