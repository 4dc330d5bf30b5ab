package unnamed;

/**
 * Turns a value into a future of another value; Futures.transformWith chains futures with it.
 */
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
