package unnamed;

/**
 * An HTTP request.
 */
public interface HttpCallRequest {
    /** The body, or null if the request has none. */
    HttpRequestBody a();

    /** The method, such as GET or POST. */
    String h();

    /** The last value of header {@code name}, or null if there is none. */
    String d(String name);
}
