/*
 * Turns a stream of HTTP responses into a stream of their bodies. Each successful response passes
 * its body downstream. An unsuccessful one becomes an HttpResponseException error and marks the
 * observer terminated, so a later complete or error from upstream is not forwarded a second time.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class ResultObservable<T> extends ValueObservable<T> {
    public final ValueObservable<HttpResponse<T>> upstream;

    public ResultObservable(ValueObservable<HttpResponse<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        upstream.subscribe(new ResultObserver<>(observer));
    }

    public static class ResultObserver<R> implements ValueObserver<HttpResponse<R>> {
        public final ValueObserver<? super R> observer;
        /**
         * Set once a failed response has been reported as an error. After that, onComplete is
         * dropped and onError is routed to the RxJavaPlugins global handler.
         */
        public boolean terminated;

        public ResultObserver(ValueObserver<? super R> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public void onNext(HttpResponse<R> response) {
            if (response.isSuccessful()) {
                observer.onNext(response.body());
            } else {
                terminated = true;
                HttpResponseException throwable = new HttpResponseException(response);
                // If the downstream observer throws inside onError, fatal errors are rethrown. Any
                // other error is combined with the original failure and sent to RxJavaPlugins,
                // since the stream has nowhere else to send it.
                try {
                    observer.onError(throwable);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(throwable, inner));
                }
            }
        }

        @Override
        public void onComplete() {
            if (!terminated) {
                observer.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                observer.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.onError(broken);
            }
        }
    }
}
