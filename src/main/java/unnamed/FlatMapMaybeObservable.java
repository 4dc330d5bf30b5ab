/*
 * Maps each upstream item to a MaybeSource, subscribes to all of them at once and merges their
 * success values into one downstream stream, finishing once the upstream and every inner source it
 * started have finished. FlatMapMaybeObserver is the hub: onNext starts one InnerObserver per
 * item, and each InnerObserver reports back through innerSuccess, innerError or innerComplete. Two
 * counters are shared by all these paths: active counts the upstream plus the pending inner
 * sources, and the observer's own AtomicInteger value counts emission requests so only one thread
 * emits to downstream at a time. Values that arrive while another thread is emitting wait in a
 * lazily created queue that drainLoop empties.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observable;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

public final class FlatMapMaybeObservable<T, R> extends SourceObservable<T, R> {

    public final ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper;

    /**
     * When false, the first upstream or inner error disposes the remaining inner sources and is
     * emitted the next time drainLoop checks; when true, errors are collected and emitted only
     * when everything has finished.
     */
    public final boolean delayErrors;

    public FlatMapMaybeObservable(ObservableSource<T> source, ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(ValueObserver<? super R> observer) {
        source.subscribe(new FlatMapMaybeObserver<T, R>(observer, mapper, delayErrors));
    }

    /**
     * Its own AtomicInteger value is the emission counter: 0 means no thread is inside drainLoop
     * or a fast path, and any higher value means one thread owns downstream while the excess
     * counts signals it still has to look at.
     */
    public static final class FlatMapMaybeObserver<T, R>
            extends AtomicInteger
            implements ValueObserver<T>, Disposable {

        private static final long serialVersionUID = 8600231336733376951L;

        public final ValueObserver<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper;

        public final boolean delayErrors;

        public final CompositeDisposable disposables;

        public final AtomicThrowable errors;

        /**
         * Starts at 1 for the upstream itself; onNext adds one per inner source and terminal
         * events take one away, so 0 means nothing is left that could produce a value.
         */
        public final AtomicInteger active;

        /**
         * Created only when a value arrives while another thread is emitting, so it stays null as
         * long as every value takes the fast path.
         */
        public final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        public Disposable upstream;

        public volatile boolean cancelled;

        public FlatMapMaybeObserver(ValueObserver<? super R> actual, ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.disposables = new CompositeDisposable();
            this.errors = new AtomicThrowable();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            MaybeSource<? extends R> ms;

            try {
                Object o = mapper.apply(value);
                ObjectHelper.requireNonNull(o, "The mapper returned a null MaybeSource");
                ms = (MaybeSource<? extends R>)o;
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A mapper failure stops the upstream here and then goes through onError, so it is
                // handled like an upstream error.
                upstream.dispose();
                onError(ex);
                return;
            }

            // Counted before subscribing, so that when the inner source signals, even
            // synchronously inside subscribe, its decrement balances its own count rather than the
            // upstream's slot.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // A disposed observer starts no new inner sources; the add also registers inner so
            // that dispose and fail-fast errors can reach it.
            if (!cancelled && disposables.add(inner)) {
                ms.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Gives back the upstream's slot in active; with no inner source pending this brings
            // it to 0 and drain can terminate.
            active.decrementAndGet();
            // When errors.addThrowable returns false the error is not recorded, so it goes to
            // RxJavaPlugins.onError instead of downstream.
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    disposables.dispose();
                }
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        @Override
        public void dispose() {
            // Set before disposing, so a drainLoop running on another thread stops at its next
            // check and clears the queue.
            cancelled = true;
            upstream.dispose();
            disposables.dispose();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void innerSuccess(InnerObserver inner, R value) {
            disposables.remove(inner);

            // Fast path: if no thread holds the emission counter, claiming it with
            // compareAndSet(0, 1) lets this value go straight to downstream without touching the
            // queue.
            if (get() == 0) {
                if (compareAndSet(0, 1)) {
                    downstream.onNext(value);
                    // Releasing this source's slot only after its value was delivered lets the
                    // same thread decide at once whether it was the last source and can terminate
                    // downstream.
                    boolean d = active.decrementAndGet() == 0;
                    SpscLinkedArrayQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = errors.terminate();
                        if (ex == null) {
                            downstream.onComplete();
                        } else {
                            downstream.onError(ex);
                        }
                        return;
                    }
                    // Releases the counter; a nonzero result means other threads signalled while
                    // this one was emitting, and drainLoop handles what they left.
                    if (decrementAndGet() == 0) {
                        return;
                    }
                    drainLoop();
                    return;
                }
            }

            // Slow path: another thread is emitting, so the value is queued; the lock is there
            // because several inner sources can offer at the same time.
            SpscLinkedArrayQueue<R> q = getOrCreateQueue();
            synchronized (q) {
                q.offer(value);
            }

            // Decremented only after the offer: otherwise a drainLoop on another thread could read
            // active as 0, find the queue still empty and terminate, losing this value.
            active.decrementAndGet();

            // Only the thread that moves the counter up from 0 enters drainLoop; any other thread
            // leaves its increment as a signal for the thread already emitting.
            if (getAndIncrement() != 0) {
                return;
            }

            drainLoop();
        }

        public void innerError(InnerObserver inner, Throwable ex) {
            disposables.remove(inner);
            // In fail-fast mode an inner error also stops the upstream and every other inner
            // source before drain emits it.
            if (errors.addThrowable(ex)) {
                if (!delayErrors) {
                    upstream.dispose();
                    disposables.dispose();
                }
                active.decrementAndGet();
                drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        public void innerComplete(InnerObserver inner) {
            disposables.remove(inner);

            // Same fast path as innerSuccess without a value: the thread that claims the counter
            // terminates downstream directly when this was the last active source and nothing is
            // queued.
            if (get() == 0) {
                if (compareAndSet(0, 1)) {
                    boolean d = active.decrementAndGet() == 0;
                    SpscLinkedArrayQueue<R> q = queue.get();
                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }
                    if (decrementAndGet() == 0) {
                        return;
                    }
                    drainLoop();
                    return;
                }
            }

            // Slow path: release the active slot and let drain, or the thread already draining,
            // decide whether this completion ends the stream.
            active.decrementAndGet();
            drain();
        }

        public void clear() {
            SpscLinkedArrayQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }

        /**
         * Races are settled by compareAndSet: if two threads both see null, only one new queue is
         * installed, and the other thread loops and returns that one instead of its own.
         */
        public SpscLinkedArrayQueue<R> getOrCreateQueue() {
            for (;;) {
                SpscLinkedArrayQueue<R> q = queue.get();
                if (q != null) {
                    return q;
                }
                q = new SpscLinkedArrayQueue<>(Observable.bufferSize());
                if (queue.compareAndSet(null, q)) {
                    return q;
                }
            }
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            drainLoop();
        }

        public void drainLoop() {
            ValueObserver<? super R> actual = this.downstream;

            AtomicInteger n = active;
            AtomicReference<SpscLinkedArrayQueue<R>> qr = queue;
            // missed holds how many signals this pass has accounted for; example: if two drain
            // calls arrive during the first pass the counter is 3, addAndGet(-1) leaves 2 and the
            // loop runs again, then addAndGet(-2) reaches 0 and it exits.
            int missed = 1;

            for (;;) {

                for (;;) {
                    if (cancelled) {
                        clear();
                        return;
                    }

                    // Fail-fast mode emits the first recorded error at once and discards queued
                    // values that were not yet delivered.
                    if (!delayErrors && errors.get() != null) {
                        Throwable ex = errors.terminate();
                        clear();
                        actual.onError(ex);
                        return;
                    }

                    // active is read before polling, so if it was already 0 and the poll then
                    // finds nothing, no further value can still arrive.
                    boolean d = n.get() == 0;

                    SpscLinkedArrayQueue<R> q = qr.get();
                    Object v = q != null ? q.poll() : null;
                    boolean empty = v == null;

                    if (d && empty) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            actual.onError(ex);
                        } else {
                            actual.onComplete();
                        }
                        return;
                    }

                    // The queue is empty for now; fall out to check whether new signals came in
                    // while this pass ran.
                    if (empty) {
                        break;
                    }

                    actual.onNext((R)v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Holds the Disposable of one MaybeSource subscription and forwards its success, error or
         * completion to the enclosing observer, which removes it from disposables first.
         */
        public final class InnerObserver extends AtomicReference<Disposable>
                implements MaybeObserver<R>, Disposable {

            private static final long serialVersionUID = -502562646270949838L;

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                innerSuccess(this, value);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }
        }
    }
}
