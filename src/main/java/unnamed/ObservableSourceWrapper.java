/*
 * Bridges a ValueObservable to Reactive Streams subscribers by wrapping each subscriber in
 * SubscriberAdapter. The adapter stores the upstream Disposable and then offers itself as the
 * Subscription, so cancel disposes the source.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Presents an ValueObservable as an SubscriberSource. Items, the error and completion pass straight through
 * to each subscriber.
 */
public final class ObservableSourceWrapper<T> extends SubscriberSource<T> {

    public final ValueObservable<T> source;

    public ObservableSourceWrapper(ValueObservable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new SubscriberAdapter<T>(subscriber));
    }

    public static final class SubscriberAdapter<T> implements ValueObserver<T>, Subscription {

        public Disposable upstream;

        public final Subscriber<? super T> downstream;

        public SubscriberAdapter(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void cancel() {
            // upstream is set only in onSubscribe, so cancel must come after it.
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onNext(T item) {
            this.downstream.onNext(item);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.upstream = disposable;
            // The disposable is stored before the subscriber sees the subscription, so a cancel
            // made inside the subscriber's onSubscribe already has something to dispose.
            this.downstream.onSubscribe(this);
        }

        @Override
        public void request(long l) {

        }
    }
}
