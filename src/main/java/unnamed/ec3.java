package unnamed;

import io.reactivex.functions.Consumer;

/**
 * RxJava's Consumer under its shrunk name: takes one value and may throw. BlockingSubscribers
 * passes these as the callbacks of an rd3.
 */
public interface ec3<T> extends Consumer<T> {
}
