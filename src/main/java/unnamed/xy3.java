package unnamed;

import org.reactivestreams.Subscription;

/**
 * Subscription type under its shrunk name: a Reactive Streams {@link Subscription} (request,
 * cancel).
 */
public interface xy3 extends Subscription {
}
