package unnamed;

/**
 * A response to an HTTP call. The plain executors hand back its body as text (readText); typed
 * calls also say whether the call succeeded and hand back the converted body.
 */
public interface HttpResponse<T> {

    /**
     * The body, read to its end as text.
     */
    String readText();

    /**
     * Whether the call succeeded (a 2xx status). A response that is only read as text keeps no
     * status, and counts as succeeded.
     */
    default boolean isSuccessful() {
        return true;
    }

    /**
     * The converted body; for a response that is only read as text, that text.
     */
    @SuppressWarnings("unchecked")
    default T body() {
        return (T) readText();
    }
}
