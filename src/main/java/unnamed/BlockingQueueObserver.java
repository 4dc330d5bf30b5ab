package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BlockingObserver;

import java.util.Queue;

/**
 * Puts every signal it receives into a queue, packed by RxJava's NotificationLite, for a thread
 * that takes them out; disposing it puts SENTINEL there. RxJava's BlockingObserver does the work.
 */
public final class BlockingQueueObserver<T> implements ValueObserver<T>, Disposable {
    public static final Object SENTINEL = BlockingObserver.TERMINATED;

    public final BlockingObserver<T> observer;

    public BlockingQueueObserver(Queue<Object> queue) {
        this.observer = new BlockingObserver<T>(queue);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        observer.onSubscribe(disposable);
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
