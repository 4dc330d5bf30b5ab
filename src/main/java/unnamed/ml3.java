package unnamed;

import io.reactivex.internal.util.ExceptionHelper;

/**
 * RxJava's ExceptionHelper under the shrunk names that BlockingSubscribers calls.
 */
public final class ml3 {
    private ml3() {
    }

    /**
     * Returns error as a RuntimeException to throw (a checked one wrapped); an Error is thrown
     * here.
     */
    public static RuntimeException c(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
