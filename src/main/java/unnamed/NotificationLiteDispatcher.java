package unnamed;

import io.reactivex.internal.util.NotificationLite;

/**
 * Reads the notifications that RxJava's NotificationLite packs into a queue, under the shrunk names
 * that BlockingSubscribers calls.
 */
public final class NotificationLiteDispatcher {
    private NotificationLiteDispatcher() {
    }

    /**
     * Hands one queued notification to observer: a value, an error, completion or an upstream
     * Disposable. Returns true when it ended the sequence (error or completion).
     */
    public static <T> boolean b(Object notification, ValueObserver<? super T> observer) {
        if (NotificationLite.isComplete(notification)) {
            observer.onComplete();
            return true;
        }
        if (NotificationLite.isError(notification)) {
            observer.onError(NotificationLite.getError(notification));
            return true;
        }
        if (NotificationLite.isDisposable(notification)) {
            observer.onSubscribe(NotificationLite.getDisposable(notification));
            return false;
        }
        observer.onNext(NotificationLite.<T>getValue(notification));
        return false;
    }
}
