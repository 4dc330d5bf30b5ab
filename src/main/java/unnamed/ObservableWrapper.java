package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Hides the identity of an {@link ValueObservable} and of its Disposable: its observers see only
 * this wrapper's own observer, so they cannot reach the source's internals (RxJava's hide).
 */
public final class ObservableWrapper<T> extends ValueObservable<T> {

    public final ValueObservable<T> source;

    public ObservableWrapper(ValueObservable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new HideObserver<T>(observer));
    }

    /**
     * Passes every signal on, and goes downstream in place of the source's Disposable.
     */
    public static final class HideObserver<T> implements ValueObserver<T>, Disposable {

        public final ValueObserver<? super T> downstream;

        public Disposable upstream;

        public HideObserver(ValueObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
