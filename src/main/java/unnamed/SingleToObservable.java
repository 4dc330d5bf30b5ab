/*
 * Turns a Single source into an Observable: each subscriber is wrapped in a
 * SingleToObservableObserver, which receives the Single's success or error and hands it on through
 * complete or error. The wrapper is also the Disposable handed out in onSubscribe, and its dispose
 * cancels the Single's upstream as well.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleToObservable<T> extends Observable<T> {
    public final SingleSource<? extends T> source;

    public SingleToObservable(SingleSource<? extends T> source) {
        this.source = source;
    }

    public static <T> SingleObserver<T> createObserver(Observer<? super T> observer) {
        return new SingleToObservableObserver<>(observer);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(createObserver(observer));
    }

    public static final class SingleToObservableObserver<T> extends DeferredScalarDisposable<T> implements SingleObserver<T> {
        private static final long serialVersionUID = 3786543492451018833L;
        public Disposable upstream;

        public SingleToObservableObserver(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        public void dispose() {
            super.dispose();
            // upstream is assigned in onSubscribe, so dispose relies on onSubscribe having run
            // first.
            this.upstream.dispose();
        }

        @Override
        public void onError(Throwable th) {
            error(th);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only the first upstream passes validate; a second onSubscribe is rejected and the
            // downstream is not told again.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.a.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            complete(t);
        }
    }
}
