package unnamed;

import org.reactivestreams.Subscriber;

/**
 * Subscriber type under its shrunk name: a Reactive Streams {@link Subscriber}. GenericBindable
 * extends it.
 */
public interface wy3<T> extends Subscriber<T> {
}
