package unnamed;

/**
 * Takes values of T; AbstractObservable's subscribeActual is handed one.
 */
public interface Acceptor<T> {
}
