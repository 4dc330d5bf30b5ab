package unnamed;

import io.reactivex.internal.functions.Functions;

/**
 * RxJava's Functions under the shrunk names that BlockingSubscribers calls.
 */
public final class vc3 {
    private static final ec3<Object> EMPTY_CONSUMER = Functions.emptyConsumer()::accept;

    private vc3() {
    }

    /**
     * The consumer that ignores what it is given (RxJava's Functions.emptyConsumer).
     */
    @SuppressWarnings("unchecked")
    public static <T> ec3<T> g() {
        return (ec3<T>) EMPTY_CONSUMER;
    }
}
