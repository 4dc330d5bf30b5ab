package unnamed;

/**
 * A future that runs listeners when it completes: {@link i60} under the name FutureChain uses.
 */
public interface FutureResult<V> extends i60<V> {
}
