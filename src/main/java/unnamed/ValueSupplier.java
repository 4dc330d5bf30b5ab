package unnamed;

/**
 * Something that holds a value and hands it out.
 */
public interface ValueSupplier<T> {
    T getValue();
}
