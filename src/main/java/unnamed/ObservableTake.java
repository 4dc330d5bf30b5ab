/*
 * Passes at most limit items from the source to the downstream observer, then completes it and
 * disposes the source. subscribeActual wraps each subscriber in a TakeObserver that counts down
 * its own quota, and the done flag stops any later signal from reaching the downstream once it has
 * completed or failed.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableTake<T> extends AbstractObservableWithUpstream<T, T> {
    public final long limit;

    public ObservableTake(ObservableSource<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new TakeObserver<T>(t, limit));
    }

    public static final class TakeObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public long remaining;

        public Disposable upstream;

        public boolean done;

        public TakeObserver(Observer<? super T> downstream, long remaining) {
            this.downstream = downstream;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // A zero limit completes the downstream at once and disposes the source without
                // forwarding any item.
                if (remaining == 0L) {
                    done = true;
                    d.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (!done) {
                // The counter drops before the check. With limit 2: r=2 emits and leaves 1; r=1
                // emits, leaves 0 and completes. A negative limit never passes r > 0, so nothing
                // is emitted.
                long r = remaining;
                remaining = r - 1;
                if (r > 0) {
                    boolean stop = r - 1 == 0;
                    downstream.onNext(t);

                    if (stop) {
                        onComplete();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors after completion or after an earlier error go to the global RxJavaPlugins
            // handler instead of the downstream.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Disposing only cancels the source; done is not set here.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
