package unnamed;

/**
 * Converts a resource of one class into a resource of another.
 *
 * @param <Z> The class converted from.
 * @param <R> The class converted to.
 */
public interface Transcoder<Z, R> {
}
