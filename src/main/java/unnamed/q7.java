package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helpers for futures: callbacks, and futures that are done from the start. The JDK's
 * CompletableFuture holds their state.
 */
public final class q7 {
    private q7() {
    }

    /** Calls {@code callback} on {@code executor} once {@code future} is done. */
    public static <V> void a(i60<V> future, Callback2<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** A future that has failed with {@code cause}. */
    public static <V> i60<V> e(Throwable cause) {
        CompletableFuture<V> future = new CompletableFuture<>();
        future.completeExceptionally(cause);
        return new Done<>(future);
    }

    /** A future that has succeeded with {@code value}. */
    public static <V> i60<V> g(V value) {
        return new Done<>(CompletableFuture.completedFuture(value));
    }

    /**
     * Runs {@code task} at once; the future succeeds when it returns and fails with what it
     * throws.
     */
    static i60<Void> run(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            return e(e);
        }
        return g(null);
    }

    /** An i60 over a CompletableFuture. */
    private static final class Done<V> implements i60<V> {
        private final CompletableFuture<V> future;

        Done(CompletableFuture<V> future) {
            this.future = future;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            future.whenCompleteAsync((value, failure) -> listener.run(), executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return future.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        @Override
        public boolean isDone() {
            return future.isDone();
        }

        @Override
        public V get() throws InterruptedException, ExecutionException {
            return future.get();
        }

        @Override
        public V get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            return future.get(timeout, unit);
        }
    }
}
