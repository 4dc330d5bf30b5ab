package unnamed;

import androidx.arch.core.util.Function;

import java.util.concurrent.CancellationException;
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
    public static <V> void addCallback(final ListenableFuture<V> future, final FutureCallback<? super V> callback,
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

    /**
     * A {@link FutureChain} that holds function's value for the input's value; function runs on
     * executor. A failed or cancelled input fails or cancels it, and cancelling it cancels the
     * input.
     */
    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input, Function<? super I, O> function,
            Executor executor) {
        FutureChain<O> output = chainedTo(input);
        input.addListener(() -> {
            try {
                output.set(function.apply(getDone(input)));
            } catch (Throwable failure) {
                fail(output, failure);
            }
        }, executor);
        return output;
    }

    /**
     * A {@link FutureChain} that takes the outcome of the future function returns for the input's
     * value; function runs on executor. Failure and cancelling go as with transform.
     */
    public static <I, O> ListenableFuture<O> transformWith(ListenableFuture<I> input, AsyncFunction<? super I, O> function,
            Executor executor) {
        FutureChain<O> output = chainedTo(input);
        input.addListener(() -> {
            ListenableFuture<O> next;
            try {
                next = function.apply(getDone(input));
            } catch (Throwable failure) {
                fail(output, failure);
                return;
            }
            next.addListener(() -> {
                try {
                    output.set(getDone(next));
                } catch (Throwable failure) {
                    fail(output, failure);
                }
            }, Runnable::run);
        }, executor);
        return output;
    }

    /** A new FutureChain whose cancelling cancels input. */
    private static <O> FutureChain<O> chainedTo(ListenableFuture<?> input) {
        FutureChain<O> output = new FutureChain<O>();
        output.addListener(() -> {
            if (output.isCancelled()) {
                input.cancel(false);
            }
        }, Runnable::run);
        return output;
    }

    private static void fail(FutureChain<?> output, Throwable failure) {
        if (failure instanceof CancellationException) {
            output.cancel(false);
        } else if (failure instanceof ExecutionException && failure.getCause() != null) {
            output.setException(failure.getCause());
        } else {
            output.setException(failure);
        }
    }

    /** The value of a future that is done, waiting through interrupts. */
    private static <V> V getDone(ListenableFuture<V> future) throws ExecutionException {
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
