/*
 * Turns a ValueSource into blocking calls on the calling thread. blockingAwait waits for
 * termination and rethrows any error, while blockingConsume and blockingSubscribeCallbacks queue
 * each event and deliver it on the caller's thread until the stream ends.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class BlockingSubscribers {

    /** Subscribes and blocks until the source terminates, rethrowing any error. */
    public static <T> void blockingAwait(ValueSource<? extends T> source) {
        BlockingErrorConsumer subscriber = new BlockingErrorConsumer();
        // Values go to an empty consumer; the same BlockingErrorConsumer receives both the error
        // and the completion, so one object records how the source ended.
        LambdaValueObserver<T> o = new LambdaValueObserver(Functions.emptyConsumer(), subscriber, subscriber, Functions.emptyConsumer());
        source.subscribe(o);
        BlockingHelper.awaitForComplete(subscriber,  o);
        Throwable t = subscriber.error;
        if (t != null) {
            // wrapOrThrow rethrows runtime exceptions and errors as they are and wraps checked
            // ones, so the caller sees the source's error on this thread.
            throw ExceptionHelper.wrapOrThrow(t);
        }
    }

    /**
     * Events are queued by the source and handed to observer on this calling thread. The loop ends
     * on dispose, on interrupt, or when NotificationLiteDispatcher.b returns true for a dequeued value.
     */
    public static <T> void blockingConsume(ValueSource<? extends T> source, ValueObserver<? super T>  observer) {
        BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();

        BlockingQueueObserver v = new BlockingQueueObserver<T>(queue);
        observer.onSubscribe(v);
        source.subscribe(v);

        for (;;) {
            if (v.isDisposed()) {
                break;
            }
            // Polling first avoids blocking when an event is already waiting; take is used only
            // when the queue is empty.
            Object val = queue.poll();

            if(val == null){
                try {
                    val = queue.take();
                } catch (InterruptedException ex) {
                    // An interrupt disposes the upstream and reports the InterruptedException to
                    // the observer as its terminal error.
                    v.dispose();
                    observer.onError(ex);
                    break;
                }
            }

            if (v.isDisposed() || source == BlockingQueueObserver.SENTINEL
                    || NotificationLiteDispatcher.b(val, observer)) {
                break;
            }
        }

    }

    public static <T> void blockingSubscribeCallbacks(ValueSource<? extends T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, ThrowingRunnable onComplete) {
        // Each callback is checked before subscribing, so a null one fails with
        // NullPointerException before any event arrives.
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        blockingConsume(source, new LambdaValueObserver<T>(onNext, onError, onComplete, Functions.emptyConsumer()));
    }
}
