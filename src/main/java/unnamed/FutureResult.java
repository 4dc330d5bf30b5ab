package unnamed;

/**
 * A future that runs listeners when it completes: {@link ListenableFuture} under the name FutureChain uses.
 */
public interface FutureResult<V> extends ListenableFuture<V> {
}
