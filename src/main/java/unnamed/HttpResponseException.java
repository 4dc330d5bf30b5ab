package unnamed;

/**
 * The error for an {@link HttpResponse} that did not succeed; it keeps the response.
 */
public final class HttpResponseException extends RuntimeException {
    private static final long serialVersionUID = 7206476376549423911L;

    public final transient HttpResponse<?> response;

    public HttpResponseException(HttpResponse<?> response) {
        super("HTTP response not successful");
        this.response = response;
    }
}
