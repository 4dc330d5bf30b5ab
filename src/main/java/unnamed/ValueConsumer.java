package unnamed;

/**
 * A consumer of one value (BlockingErrorConsumer takes errors through it); it is an {@link ec3}, so
 * it can stand as an rd3's error callback.
 */
public interface ValueConsumer<T> extends ec3<T> {
}
