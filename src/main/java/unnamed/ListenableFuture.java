package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that runs listeners when it completes.
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * Runs {@code listener} on {@code executor} once this future is done, at once if it already
     * is.
     */
    void addListener(Runnable listener, Executor executor);
}
