/*
 * Subscribes to the source again each time it completes, until the stop supplier returns true, and
 * passes items and errors straight through. One SequentialDisposable, given to the downstream,
 * holds the current round's upstream, so disposing it reaches whichever round is running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRepeatUntil<T> extends SourceObservable<T, T> {
	public final BooleanSupplier stop;

	public ObservableRepeatUntil(Observable<T> source, BooleanSupplier stop) {
		super(source);
		this.stop = stop;
	}

	@Override
	public void subscribeActual(ValueObserver<? super T> observer) {
		SequentialDisposable sd = new SequentialDisposable();
		// The downstream receives sd before any round starts, so it can dispose before or between
		// rounds.
		observer.onSubscribe(sd);

		RepeatUntilObserver<T> rs = new RepeatUntilObserver<>(observer, stop, sd, this.source);
		rs.resubscribe();
	}

	public static final class RepeatUntilObserver<T> extends AtomicInteger implements ValueObserver<T> {

		private static final long serialVersionUID = -7098360935104053232L;
		public final ValueObserver<? super T> downstream;
		public final SequentialDisposable sd;
		public final ObservableSource<? extends T> source;
		public final BooleanSupplier stop;

		public RepeatUntilObserver(ValueObserver<? super T> actual,
		                    BooleanSupplier until,
		                    SequentialDisposable sd,
		                    ObservableSource<? extends T> source) {
			this.downstream = actual;
			this.sd = sd;
			this.source = source;
			this.stop = until;
		}

		@Override
		public void onSubscribe(Disposable d) {
			sd.replace(d);
		}

		@Override
		public void onNext(T t) {
			downstream.onNext(t);
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			boolean b;
			try {
				b = stop.getAsBoolean();
			} catch (Throwable e) {
				// A stop check that throws ends the sequence with that error instead of completing
				// or repeating.
				Exceptions.throwIfFatal(e);
				downstream.onError(e);
				return;
			}
			if (b) {
				downstream.onComplete();
			} else {
				resubscribe();
			}
		}

		public void resubscribe() {
			// The counter turns recursion into a loop: if the source completes synchronously
			// inside subscribe, the nested resubscribe only raises the counter from 1 to 2 and
			// returns. addAndGet(-1) then leaves 1, so this loop subscribes again, and it exits
			// once no request is left.
			if (getAndIncrement() == 0) {
				int missed = 1;
				for (; ; ) {

					source.subscribe(this);

					missed = addAndGet(-missed);
					if (missed == 0) {
						break;
					}
				}
			}
		}
	}
}
