/*
 * Emits only the final item of the source, followed by completion, once the source completes;
 * earlier items are overwritten and an empty source simply completes. An error drops any held item
 * and is passed on alone.
 */
package unnamed;

public final class ObservableLast<T> extends SourceObservable<T, T> {

	public ObservableLast(ObservableSource<T> source) {
		super(source);
	}

	@Override
	public void subscribeActual(ValueObserver<? super T> observer) {
		source.subscribe(new LastObserver<>(observer));
	}

	public static final class LastObserver<T> implements ValueObserver<T>, Disposable {
		public final ValueObserver<? super T> downstream;

		public Disposable upstream;

		public T value;

		public LastObserver(ValueObserver<? super T> downstream) {
			this.downstream = downstream;
		}

		@Override
		public void onSubscribe(Disposable upstream) {
			if (DisposableHelper.validate(this.upstream, upstream)) {
				this.upstream = upstream;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T t) {
			value = t;
		}

		@Override
		public void onError(Throwable e) {
			value = null;
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			emitLast();
		}


		public void emitLast() {
			T v = value;
			// The null check means nothing was received; the value is cleared before it is emitted
			// so it is not kept after delivery.
			if (v != null) {
				value = null;
				downstream.onNext(v);
			}
			downstream.onComplete();
		}

		@Override
		public void dispose() {
			value = null;
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}
	}
}
