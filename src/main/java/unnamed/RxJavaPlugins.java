package unnamed;

/**
 * RxJavaPlugins under the shrunk member name that ObservableLift calls.
 */
public final class RxJavaPlugins {
    private RxJavaPlugins() {
    }

    /**
     * Hands an error that can't go downstream to RxJava's global error handler.
     */
    public static void s(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
