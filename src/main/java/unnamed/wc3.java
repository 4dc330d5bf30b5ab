package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * RxJava's ObjectHelper under the shrunk names that BlockingSubscribers calls.
 */
public final class wc3 {
    private wc3() {
    }

    /**
     * Returns object, or throws a NullPointerException with the message when it is null.
     */
    public static <T> T e(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
