package unnamed;

/**
 * Fetches the data of one load, under the name its callers use.
 *
 * @param <T> The type of the data.
 */
public interface ev<T> {
}
