/*
 * Passes on only those upstream items that satisfy a predicate. subscribeActual wraps the
 * downstream observer in FilterSubscriber and subscribes it to the source. Items rejected by the
 * predicate are dropped silently. When the predicate throws, the item is not passed on and the
 * error goes to c. In the poll path the predicate is applied while items are drained.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class ObservableFilter<T> extends AbstractObservableWithUpstream<T, T> {

    public final Predicate<? super T> predicate;

    public ObservableFilter(ObservableSource<T> observableSource, Predicate<? super T> predicate) {

        super(observableSource);

        this.predicate = predicate;

    }

    @Override

    public void subscribeActual(Observer<? super T> observer) {

        this.source.subscribe(new FilterSubscriber<>(observer, this.predicate));

    }

    public static final class FilterSubscriber<T> extends BasicFuseableObserver<T, T> {

        public final Predicate<? super T> predicate;

        public FilterSubscriber(Observer<? super T> observer, Predicate<? super T> predicate) {

            super(observer);

            this.predicate = predicate;

        }

        @Override

        public void onNext(T obj) {

            // When e is non-zero the predicate is skipped and null is passed to a instead of the
            // item.
            if (this.e != 0) {

                this.a.onNext(null);

                return;

            }

            boolean passed;

            try {

                passed = this.predicate.test(obj);

            } catch (Throwable th) {

                c(th);

                return;

            }

            if (passed) {

                this.a.onNext(obj);

            }

        }

        @Override

        public int requestFusion(int i) {

            return d(i);

        }

        @Override

        public T poll() throws Exception {

            T poll;

            do {

                // Keeps pulling until an item passes or c returns null: with queued 3 and 4 and an
                // even-number test, 3 is skipped and 4 returned. A throwing predicate escapes
                // poll.
                poll = this.c.poll();

                if (poll == null) {

                    break;

                }

            } while (!this.predicate.test(poll));

            return poll;

        }

    }

}
