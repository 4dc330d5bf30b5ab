package unnamed;

/**
 * Useful suppliers.
 */
public final class Suppliers {

    /**
     * Returns a supplier which caches the instance retrieved during the first call to {@code get()} and returns that value on subsequent calls to {@code get()}.
     */
    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        // Double-checked locking. The volatile field publishes the value to other threads, and the
        // lock keeps delegate from running twice while the value is unset.
        return new Supplier<T>() {
            public volatile T value;

            @Override
            public T get() {
                if (value == null) {
                    synchronized (this) {
                        if (value == null) {
                            T val = delegate.get();
                            // null cannot be cached because null means "not computed yet". A null
                            // result would make delegate run on every call.
                            GlidePreconditions.checkNotNull(val);
                            value = val;
                        }
                    }
                }
                return value;
            }
        };
    }

    public interface Supplier<T> {
        T get();
    }
    // 该方法类似于DCL单例
}
