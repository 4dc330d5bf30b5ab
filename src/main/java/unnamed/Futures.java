package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Helpers for futures.
 */
public final class Futures {
    private Futures() {
    }

    /**
     * Calls {@code callback} on {@code executor} once {@code future} is done: onSuccess with its
     * value, or onFailure with the cause of its failure (a CancellationException if it was
     * cancelled).
     */
    public static <V> void addCallback(final i60<V> future, final Callback2<? super V> callback,
            Executor executor) {
        future.addListener(() -> {
            V value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** The value of a future that is done, waiting through interrupts. */
    private static <V> V getDone(i60<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
