package unnamed;

/**
 * Single-method source of a value, typed only as Object.
 */
public interface ValueProvider {
    /**
     * @return the provided value
     */
    Object getValue();
}
