package unnamed;

/**
 * Subscriber type under its shrunk name; GenericBindable extends it.
 */
public interface wy3<T> {
}
