package unnamed;

/**
 * Fetches the data of one load.
 *
 * @param <T> The type of the data.
 */
public interface ModelDataFetcher<T> {
}
