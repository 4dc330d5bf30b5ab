package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server result. Callers override one of the value methods and one of the failure
 * methods under the names they use: onNext passes the value on through onSuccess,
 * onSuccessResult and onResult, and onError passes the failure on through onFailure,
 * onErrorResult, onFailureResult, onFailed and onFail, so whichever of them a caller overrides is
 * the one that runs.
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onSuccessResult(t);
    }

    public void onSuccessResult(T t) {
        onResult(t);
    }

    public void onResult(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        onErrorResult(e);
    }

    public void onErrorResult(Throwable e) {
        onFailureResult(e);
    }

    public void onFailureResult(Throwable e) {
        onFailed(e);
    }

    public void onFailed(Throwable e) {
        onFail(e);
    }

    public void onFail(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
