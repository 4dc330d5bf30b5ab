package unnamed;

import org.reactivestreams.Subscriber;

/**
 * Subtype of Subscriber that adds no members of its own.
 */
public interface GenericBindable<T> extends Subscriber<T> {

}
