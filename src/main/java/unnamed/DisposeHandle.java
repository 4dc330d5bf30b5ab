package unnamed;

/**
 * A handle on a subscription, what an {@link Acceptor} in AbstractObservable's subscribeActual
 * accepts.
 */
public interface DisposeHandle {
}
