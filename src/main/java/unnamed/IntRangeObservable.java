/*
 * Emits the consecutive Integers from start up to, but not including, start + count.
 * RangeDisposable is both the subscription handle and the value queue. It either pushes every
 * value in a loop or, when the observer accepts synchronous fusion, lets the observer pull them
 * through poll. Its integer state is 0 while live and 1 once finished or disposed, and that state
 * stops the loop.
 */
package unnamed;

import io.reactivex.internal.observers.BasicIntQueueDisposable;

public final class IntRangeObservable extends ValueObservable<Integer> {
    public final int start;
    public final long end;

    public IntRangeObservable(int start, int count) {
        this.start = start;
        // The end is computed as a long so start + count cannot overflow an int; for example,
        // start Integer.MAX_VALUE with count 2 gives end 2147483649.
        this.end = (long) start + count;
    }

    @Override
    public void subscribeActual(ValueObserver<? super Integer> observer) {
        RangeDisposable disposable = new RangeDisposable(observer, start, end);
        // onSubscribe runs before run so the observer can call requestFusion first and switch off
        // the push loop.
        observer.onSubscribe(disposable);
        disposable.run();
    }

    public static final class RangeDisposable extends BasicIntQueueDisposable<Integer> {
        private static final long serialVersionUID = 396518478098735504L;

        public final ValueObserver<? super Integer> downstream;

        public final long end;

        public long index;

        public boolean fastPath;

        public RangeDisposable(ValueObserver<? super Integer> actual, long start, long end) {
            this.downstream = actual;
            this.index = start;
            this.end = end;
        }

        @Override
        public Integer poll() throws Exception {
            long i = index;
            if (i != end) {
                index = i + 1;
                return (int) i;
            } else {
                // Draining to the end sets the state to 1, so isDisposed reports true afterwards.
                lazySet(1);
                return null;
            }
        }

        @Override
        public void clear() {
            index = end;
            lazySet(1);
        }

        @Override
        public void dispose() {
            set(1);
        }

        @Override
        public boolean isDisposed() {
            return get() != 0;
        }

        @Override
        public boolean isEmpty() {
            return index == end;
        }

        @Override
        public int requestFusion(int mode) {
            // 只支持同步融合
            if ((mode & 1) != 0) {
                fastPath = true;
                return 1;
            }
            return 0;
        }

        public void run() {
            // In fused mode the observer pulls values through poll, so this method emits nothing
            // and never calls onComplete.
            if (fastPath) {
                return;
            }

            ValueObserver<? super Integer> downstream = this.downstream;
            long end = this.end;

            for (long i = index; i != end && get() == 0; i++) {
                downstream.onNext((int) i);
            }
            // The state is checked again so a dispose during the loop suppresses onComplete.
            if (get() == 0) {
                lazySet(1);
                downstream.onComplete();
            }
        }
    }
}
