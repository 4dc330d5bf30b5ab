package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Makes a {@link ListenableFuture} that a callback settles: getFuture hands a Completer to the
 * Resolver, and the first set or setException on it settles the future.
 */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    /**
     * Returns a future settled through the Completer that resolver is given; if resolver throws,
     * the future fails with that exception.
     */
    public static <T> ListenableFuture<T> getFuture(Resolver<T> resolver) {
        Completer<T> completer = new Completer<T>();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }

    /**
     * Receives the Completer of a new future.
     */
    public interface Resolver<T> {
        /**
         * @return a label of the work that will settle the future
         */
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /**
     * Settles one future; only the first call takes effect, and it returns true.
     */
    public static final class Completer<T> {
        public final SettableResult<T> future = new SettableResult<T>();

        public boolean set(T value) {
            return future.settle(value, null);
        }

        public boolean setException(Throwable error) {
            return future.settle(null, error);
        }
    }

    /**
     * A FutureTask that is never run: the JDK keeps its state and wakes its waiters, and it is
     * settled through its Completer. Listeners added before it is done run when it is done.
     */
    public static final class SettableResult<T> extends FutureTask<T> implements ListenableFuture<T> {
        private final AtomicBoolean settled = new AtomicBoolean();

        private List<Runnable> listeners = new ArrayList<Runnable>();

        public SettableResult() {
            super(() -> {
                throw new IllegalStateException("This future is settled only through its Completer");
            });
        }

        /**
         * Settles this future with the value, or with the error when there is one. Returns false
         * when it was settled or cancelled before.
         */
        public boolean settle(T value, Throwable error) {
            if (!settled.compareAndSet(false, true)) {
                return false;
            }
            if (error != null) {
                setException(error);
            } else {
                set(value);
            }
            return !isCancelled();
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            Runnable task = () -> executor.execute(listener);
            synchronized (this) {
                if (listeners != null) {
                    listeners.add(task);
                    return;
                }
            }
            task.run();
        }

        @Override
        protected void done() {
            List<Runnable> ready;
            synchronized (this) {
                ready = listeners;
                listeners = null;
            }
            for (Runnable task : ready) {
                task.run();
            }
        }
    }
}
