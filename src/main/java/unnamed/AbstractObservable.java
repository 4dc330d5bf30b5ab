package unnamed;

public abstract class AbstractObservable<T> extends ValueObservable<T> {

    /**
     * Each subclass supplies its own subscription behaviour for the given observer.
     */
    public abstract void subscribeActual(Acceptor<? super DisposeHandle> observer);

    /**
     * Wraps this source in an {@link ObservableWrapper}.
     */
    public ValueObservable<T> hide() {
        return AssemblyHooks.wrap(new ObservableWrapper<>(this));
    }
}
