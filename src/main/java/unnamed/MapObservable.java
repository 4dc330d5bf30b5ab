package unnamed;

/**
 * Maps the values of the source ObservableSource using a mapper function.
 *
 * @param <T> the source element type
 * @param <U> the result element type
 */
public final class MapObservable<T, U> extends SourceObservable<T, U> {

    /** The function to apply. */
    public final ThrowingFunction<? super T, ? extends U> mapper;

    public MapObservable(ObservableSource<T> source, ThrowingFunction<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ValueObserver<? super U> t) {
        source.subscribe(new MapObserver<T, U>(t, mapper));
    }

    /**
     * The mapper Observer.
     *
     * @param <T> source value type
     * @param <U> map result type
     */
    public static final class MapObserver<T, U> extends BasicFuseableObserver<T, U> {
        /** The mapper function. */
        public final ThrowingFunction<? super T, ? extends U> mapper;

        public MapObserver(ValueObserver<? super U> actual, ThrowingFunction<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = mapper.apply(t);
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public U poll() throws Exception {
            T t = queue.poll();
            U v;
            if (t != null) {
                v = mapper.apply(t);
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } else {
                v = null;
            }
            return v;
        }
        
        @Override
        public int requestFusion(int mode) {
            return transitiveRequestFusion(mode);
        }
    }
}
