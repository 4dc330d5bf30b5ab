package unnamed;

/**
 * RxJava's ObjectHelper under the shrunk member name that ObservableLift calls.
 */
public final class ObjectHelper {
    private ObjectHelper() {
    }

    /**
     * Returns object, or throws a NullPointerException with the message when it is null.
     */
    public static <T> T e(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }
}
