package unnamed;

public abstract class AbstractObservable<T> extends Observable3<T> {

    /**
     * Each subclass supplies its own subscription behaviour for the given observer.
     */
    public abstract void subscribeActual(Acceptor<? super DisposeHandle> observer);

    /**
     * Wraps this source in an {@link ObservableWrapper}.
     */
    public Observable3<T> hide() {
        return AssemblyHooks.wrap(new ObservableWrapper<>(this));
    }
}
