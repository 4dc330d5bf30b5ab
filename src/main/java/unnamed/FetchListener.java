package unnamed;

/**
 * Listener of a fetch, which a CancellableTask holds; its callers use it only as a type.
 */
public interface FetchListener {
}
