package unnamed;

import io.reactivex.functions.Consumer;

/**
 * A consumer of one value (BlockingErrorConsumer takes errors through it); it is an {@link Consumer}, so
 * it can stand as a LambdaValueObserver's error callback.
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
