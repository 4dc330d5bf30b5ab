package unnamed;

/**
 * A source of values for {@link wy3} subscribers (Reactive Streams subscribers); each subclass
 * supplies its own subscription behaviour.
 */
public abstract class Observable2<T> {

    public abstract void subscribeActual(wy3<? super T> subscriber);
}
