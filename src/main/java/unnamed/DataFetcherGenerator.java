package unnamed;

/**
 * Finds and starts, one after another, the fetchers that may load a request's data.
 */
public interface DataFetcherGenerator {
    /** Starts the next fetcher; false when there is none left to try. */
    boolean startNext();

    void cancel();
}
