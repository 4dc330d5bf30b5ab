package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A ValueObserver and Disposable that hands every call on to an RxJava Observer which is also a
 * Disposable (LambdaValueObserver and BlockingQueueObserver are built on it).
 */
public class ValueObserverBridge<T> implements ValueObserver<T>, Disposable {
    public final Observer<T> observer;

    public final Disposable disposable;

    public <O extends Observer<T> & Disposable> ValueObserverBridge(O observer) {
        this.observer = observer;
        this.disposable = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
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
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
