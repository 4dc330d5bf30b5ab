package unnamed;

import kotlin.ExceptionsKt;

/**
 * Adds one throwable to another as suppressed, through Kotlin's addSuppressed.
 */
public final class Throwables {
    private Throwables() {
    }

    public static void addSuppressed(Throwable throwable, Throwable exception) {
        ExceptionsKt.addSuppressed(throwable, exception);
    }
}
