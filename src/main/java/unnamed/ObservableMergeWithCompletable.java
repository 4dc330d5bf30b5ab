/*
 * Relays every item of a main Observable while also subscribing to a second source that only
 * signals completion or error, and completes downstream only after both have completed.
 * MergeWithObserver is shared by both sides: its AtomicInteger state and errors are passed to each
 * HalfSerializer call that emits to downstream, and an error on either side disposes the other
 * before being reported.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observable;

public final class ObservableMergeWithCompletable<T> extends SourceObservable<T, T> {

    public final UpstreamSource other;

    public ObservableMergeWithCompletable(Observable<T> source, UpstreamSource other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        MergeWithObserver<T> parent = new MergeWithObserver<>(observer);
        // downstream gets its Disposable before either source is subscribed, so it can dispose
        // even if a source signals synchronously during subscribe.
        observer.onSubscribe(parent);
        source.subscribe(parent);
        other.subscribe(parent.otherObserver);
    }

    public static final class MergeWithObserver<T> extends AtomicInteger
    implements ValueObserver<T>, Disposable {

        private static final long serialVersionUID = -4592979584110982903L;
        public final ValueObserver<? super T> downstream;
        public final AtomicReference<Disposable> mainDisposable;
        public final OtherObserver otherObserver;
        public final AtomicThrowable errors;

        public volatile boolean mainDone;
        public volatile boolean otherDone;

        public MergeWithObserver(ValueObserver<? super T> downstream) {
            this.downstream = downstream;
            this.mainDisposable = new AtomicReference<>();
            this.otherObserver = new OtherObserver(this);
            this.errors = new AtomicThrowable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(mainDisposable, d);
        }

        @Override
        public void onNext(T t) {
            HalfSerializer.onNext(downstream, t, this, errors);
        }

        @Override
        public void onError(Throwable ex) {
            // An error from the main source disposes the other subscription first, and otherError
            // does the reverse.
            DisposableHelper.dispose(otherObserver);
            HalfSerializer.onError(downstream, ex, this, errors);
        }

        public void otherError(Throwable ex) {
            DisposableHelper.dispose(mainDisposable);
            HalfSerializer.onError(downstream, ex, this, errors);
        }

        @Override
        public void onComplete() {
            // Whichever side finishes second sees the other's volatile flag already set and
            // completes downstream; the first side only records its own flag.
            mainDone = true;
            if (otherDone) {
                HalfSerializer.onComplete(downstream, this, errors);
            }
        }

        public void otherComplete() {
            otherDone = true;
            if (mainDone) {
                HalfSerializer.onComplete(downstream, this, errors);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(mainDisposable);
            DisposableHelper.dispose(otherObserver);
        }

        @Override
        public boolean isDisposed() {
            // Reflects only the main subscription, which dispose clears together with the other
            // side.
            return DisposableHelper.isDisposed(mainDisposable.get());
        }

        /**
         * Holds the other source's Disposable so the parent can dispose it, and forwards that
         * source's terminal signals to otherError and otherComplete.
         */
        public static final class OtherObserver extends AtomicReference<Disposable>
        implements Event {

            private static final long serialVersionUID = -2935427570954647017L;

            public final MergeWithObserver<?> parent;

            public OtherObserver(MergeWithObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                parent.otherError(e);
            }

            @Override
            public void onComplete() {
                parent.otherComplete();
            }
        }
    }
}
