package unnamed;

/**
 * A source that pushes its values, error or completion to the ValueObserver subscribed to it.
 */
public interface ValueSource<T> {
    void subscribe(ValueObserver<? super T> observer);
}
