package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import androidx.arch.core.util.Function;

/**
 * Wraps a ListenableFuture so it can be chained with transform and transformWith. Every Future method
 * forwards to mDelegate; only set and setException go through mCompleter.
 */
@RequiresApi(21)
public class FutureChain<V> implements ListenableFuture<V> {

    @NonNull
    public final ListenableFuture<V> mDelegate;
    @Nullable
    public FutureAdapter.Completer<V> mCompleter;

    public FutureChain(@NonNull ListenableFuture<V> delegate) {
        mDelegate = Preconditions.checkNotNull(delegate);
    }

    /**
     * Returns the given {@link ListenableFuture} as {@link FutureChain}.
     *
     * <p>If input is already an {@link FutureChain} then it is returned; otherwise, input will be
     * wrapped by an {@link FutureChain} and returned.
     */
    @NonNull
    public static <V> FutureChain<V> from(@NonNull ListenableFuture<V> future) {
        // An existing FutureChain is returned as is, so wrapping twice never nests one delegate
        // inside another.
        return future instanceof FutureChain ? ((FutureChain<V>) future) : new FutureChain<V>(
                future);
    }

    @Override
    public void addListener(@NonNull Runnable listener,
            @NonNull Executor executor) {
        mDelegate.addListener(listener, executor);
    }

    /** @see FutureAdapter.Completer#set(Object) */
    public boolean set(@Nullable V value) {
        // Read into a local once so the null check and the call use the same completer.
        FutureAdapter.Completer<V> completer = mCompleter;
        // Returns false when no completer is attached. The delegate constructor never sets one.
        return completer != null && completer.set(value);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return mDelegate.cancel(mayInterruptIfRunning);
    }

    /** @see FutureAdapter.Completer#setException(Throwable) */
    public boolean setException(@NonNull Throwable t) {
        FutureAdapter.Completer<V> completer = mCompleter;
        return completer != null && completer.setException(t);
    }

    /**
     * Returns a new {@link FutureChain} that maps the successful result of this future using the
     * given {@link Function}.
     */
    @NonNull
    public final <T> FutureChain<T> transform(@NonNull Function<? super V, T> function,
            @NonNull Executor executor) {
        return (FutureChain<T>) Futures.transform(this, function, executor);
    }

    /**
     * Returns a new {@link FutureChain} that chains the successful result of this future using the
     * given {@link AsyncFunction}.
     */
    @NonNull
    public final <T> FutureChain<T> transformWith(@NonNull AsyncFunction<? super V, T> function,
            @NonNull Executor executor) {
        return (FutureChain<T>) Futures.transformWith(this, function, executor);
    }

    /**
     * Builds a chain whose result is settled through set or setException on this object.
     */
    public FutureChain() {
        mDelegate = FutureAdapter.getFuture(new FutureAdapter.Resolver<V>() {
            @Override
            public Object attachCompleter(@NonNull FutureAdapter.Completer<V> completer) {
                // A completer may be attached only once. A second attach throws
                // IllegalStateException with this message.
                Preconditions.checkState(mCompleter == null, "The result can only set once!");
                mCompleter = completer;
                return "FutureChain[" + FutureChain.this + "]";
            }
        });
    }

    @Nullable
    @Override
    public V get() throws InterruptedException, ExecutionException {
        return mDelegate.get();
    }

    @Override
    public boolean isCancelled() {
        return mDelegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return mDelegate.isDone();
    }

    @Nullable
    @Override
    public V get(long timeout, @NonNull TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return mDelegate.get(timeout, unit);
    }
}
