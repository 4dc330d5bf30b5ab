/*
 * Drops each value whose key equals the key of the value just before it, where keySelector makes
 * the key and the supplied comparer tests equality. The filter runs in onNext for pushed values
 * and in poll for pulled ones, and both paths share last and hasLast.
 */
package unnamed;

public final class DistinctUntilChangedObservable<T, K> extends SourceObservable<T, T> {

    public final ThrowingFunction<? super T, K> keySelector;

    public final cc3<? super K, ? super K> comparer;

    public DistinctUntilChangedObservable(db3<T> source, ThrowingFunction<? super T, K> keySelector, cc3<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }
    @Override
    public void subscribeActual(ValueObserver<? super T> subscriber) {
        this.source.subscribe(new DistinctSubscriber<>(subscriber, this.keySelector, this.comparer));
    }

    public static final class DistinctSubscriber<T, K> extends dd3<T, T> {

        public final ThrowingFunction<? super T, K> keySelector;

        public final cc3<? super K, ? super K> keyComparer;

        public K last;

        public boolean hasLast;

        public DistinctSubscriber(ValueObserver<? super T> downstream, ThrowingFunction<? super T, K> keySelector, cc3<? super K, ? super K> keyComparer) {
            super(downstream);
            this.keySelector = keySelector;
            this.keyComparer = keyComparer;
        }

        @Override
        public void onNext(T value) {
            if (d) {
                return;
            }

            // When e is nonzero the value is forwarded unchanged, without selecting a key.
            if (e != 0) {
                a.onNext(value);
                return;
            }

            try {
                K key = this.keySelector.apply(value);

                if (this.hasLast) {
                    boolean equal = this.keyComparer.test(this.last, key);
                    // last is replaced even when the keys match, so each key is compared with its
                    // direct predecessor: keys A, A, B, A let the first, third and fourth values
                    // through.
                    this.last = key;
                    if (equal) {
                        return;
                    }
                } else {
                    this.hasLast = true;
                    this.last = key;
                }
            } catch (Throwable ex) {
                // A failure in keySelector or the comparer goes to c, and the value is not
                // forwarded.
                c(ex);
                return;
            }

            a.onNext(value);
        }

        @Override
        public int requestFusion(int mode) {
            return d(mode);
        }

        @Override
        public T poll() throws Exception {
            // Keeps pulling until a value with a new key appears or the queue returns null, so
            // duplicates are skipped without returning to the caller.
            for (; ; ) {
                T value = c.poll();
                if (value == null) {
                    return null;
                }

                K key = this.keySelector.apply(value);
                if (!this.hasLast) {
                    this.hasLast = true;
                    this.last = key;
                    return value;
                }

                if (!this.keyComparer.test(this.last, key)) {
                    this.last = key;
                    return value;
                }
                this.last = key;
            }
        }
    }
}
