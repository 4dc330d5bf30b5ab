package unnamed;

import io.reactivex.disposables.Disposable;

public interface MaybeObserver<T> {

    /**
     * onSubscribe receives a Disposable; the other three report outcomes.
     */
    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(Throwable e);

    void onComplete();
}
