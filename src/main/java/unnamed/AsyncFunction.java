package unnamed;

/**
 * Turns a value into a future of another value; Futures.transformWith chains futures with it.
 */
public interface AsyncFunction<I, O> {
    i60<O> apply(I input) throws Exception;
}
