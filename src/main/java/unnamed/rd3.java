package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * A ValueObserver made of callbacks, one for each kind of signal, and the Disposable of its
 * subscription. RxJava's LambdaObserver does the work: a callback that throws ends the
 * subscription, and an error from onNext reaches onError.
 */
public final class rd3<T> implements ValueObserver<T>, Disposable {
    public final LambdaObserver<T> observer;

    public rd3(ec3<? super T> onNext, ec3<? super Throwable> onError, ThrowingRunnable onComplete,
               ec3<? super Disposable> onSubscribe) {
        this.observer = new LambdaObserver<T>(onNext, onError, onComplete::run, onSubscribe);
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
