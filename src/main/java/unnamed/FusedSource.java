package unnamed;

/**
 * A queue that values are offered to and polled from; poll returns null when it is empty.
 */
public interface FusedSource<T> {
    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
