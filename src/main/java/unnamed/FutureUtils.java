package unnamed;

import java.util.concurrent.Executor;

/**
 * Helpers for futures: callbacks, and futures that are done from the start (settled through
 * FutureAdapter's Completer).
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** Calls {@code callback} on {@code executor} once {@code future} is done. */
    public static <V> void a(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** A future that has failed with {@code cause}. */
    public static <V> ListenableFuture<V> e(Throwable cause) {
        FutureAdapter.Completer<V> completer = new FutureAdapter.Completer<>();
        completer.setException(cause);
        return completer.future;
    }

    /** A future that has succeeded with {@code value}. */
    public static <V> ListenableFuture<V> g(V value) {
        FutureAdapter.Completer<V> completer = new FutureAdapter.Completer<>();
        completer.set(value);
        return completer.future;
    }

    /**
     * Runs {@code task} at once; the future succeeds when it returns and fails with what it
     * throws.
     */
    static ListenableFuture<Void> run(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            return e(e);
        }
        return g(null);
    }
}
