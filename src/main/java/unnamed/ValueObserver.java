/*
 * Callbacks for values, errors, completion and the RxJava subscription Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ValueObserver<T> {

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

    void onSubscribe(Disposable disposable);

}
