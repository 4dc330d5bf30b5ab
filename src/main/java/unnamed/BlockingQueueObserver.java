package unnamed;

import io.reactivex.internal.observers.BlockingObserver;

import java.util.Queue;

/**
 * Puts every signal it receives into a queue, packed by RxJava's NotificationLite, for a thread
 * that takes them out; disposing it puts SENTINEL there. RxJava's BlockingObserver does the work.
 */
public final class BlockingQueueObserver<T> extends ValueObserverBridge<T> {
    public static final Object SENTINEL = BlockingObserver.TERMINATED;

    public BlockingQueueObserver(Queue<Object> queue) {
        super(new BlockingObserver<T>(queue));
    }
}
