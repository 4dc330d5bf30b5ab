package unnamed;

import org.reactivestreams.Subscriber;

/**
 * A source of values for Reactive Streams {@link Subscriber} subscribers; each subclass
 * supplies its own subscription behaviour.
 */
public abstract class SubscriberSource<T> {

    public abstract void subscribeActual(Subscriber<? super T> subscriber);
}
