/*
 * Relays the main source's values only after the other source has emitted or completed; earlier
 * values are dropped. Both subscriptions go into a two-slot SerialArbiter, with slot 0 for the
 * main source and slot 1 for the other. That arbiter is the single Disposable the downstream
 * receives. Output passes through a SerializedObserver, so signals from the two sides are not
 * delivered concurrently. An error from either side disposes both and is forwarded.
 */
package unnamed;

import io.reactivex.observers.SerializedObserver;

public final class TakeUntilObservable<T, U> extends SourceObservable<T, T> {
    public final ObservableSource<U> other;

    public TakeUntilObservable(ObservableSource<T> source, ObservableSource<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        SerializedObserver<T> serial = new SerializedObserver<>(observer);

        final SerialArbiter arbiter = new SerialArbiter(2);

        // The downstream gets the arbiter before either source is subscribed, so disposing it
        // cancels both.
        serial.onSubscribe(arbiter);

        TakeUntilMainObserver<T> mainObserver = new TakeUntilMainObserver<T>(serial, arbiter);

        // The other source is subscribed first, so a signal it emits synchronously opens the gate
        // before the main source starts.
        other.subscribe(new TakeUntilOtherObserver(arbiter, mainObserver, serial));

        source.subscribe(mainObserver);
    }

    public static final class TakeUntilMainObserver<T> implements ValueObserver<T> {

        public final ValueObserver<? super T> downstream;

        public final SerialArbiter ua;

        public Disposable upstream;

        /**
         * This flag is written by the other observer, possibly on another thread. passedGate
         * caches the result so later values skip the volatile read.
         */
        public volatile boolean otherSignaled;

        public boolean passedGate;

        public TakeUntilMainObserver(ValueObserver<? super T> actual, SerialArbiter ua) {
            this.downstream = actual;
            this.ua = ua;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                ua.setResource(0, d);
            }
        }

        @Override
        public void onNext(T value) {
            if (passedGate) {
                downstream.onNext(value);
            } else if (otherSignaled) {
                passedGate = true;
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            ua.dispose();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            ua.dispose();
            downstream.onComplete();
        }
    }

    public final class TakeUntilOtherObserver implements ValueObserver<U> {

        public final SerialArbiter arbiter;

        public final TakeUntilMainObserver<T> mainObserver;

        public final SerializedObserver<T> serial;

        public Disposable otherDisposable;

        public TakeUntilOtherObserver(SerialArbiter arbiter, TakeUntilMainObserver<T> mainObserver, SerializedObserver<T> serial) {
            this.arbiter = arbiter;
            this.mainObserver = mainObserver;
            this.serial = serial;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(otherDisposable, d)) {
                this.otherDisposable = d;
                arbiter.setResource(1, d);
            }
        }

        @Override
        public void onNext(U value) {
            // One value is enough to open the gate, so the other subscription is cancelled at
            // once.
            otherDisposable.dispose();
            mainObserver.otherSignaled = true;
        }

        @Override
        public void onError(Throwable e) {
            arbiter.dispose();
            serial.onError(e);
        }

        @Override
        public void onComplete() {
            // Completing without any value also opens the gate.
            mainObserver.otherSignaled = true;
        }
    }
}
