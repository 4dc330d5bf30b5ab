/*
 * Argument guards that fail at once: a null value throws NullPointerException, and a false
 * condition throws IllegalArgumentException with the given message.
 */
package unnamed;

import java.util.Objects;

public final class ObjectChecks {

    public static void requireAllNonNull(Object... objects) {
        // Checks the values in order and throws at the first null; no values at all pass.
        for (Object object : objects) {
            Objects.requireNonNull(object);
        }
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static <T> T requireNonNull(T t) {
         return Objects.requireNonNull(t);
    }

    public static <T> T requireNonNullWithMessage(T t, String errorMessage) {
        return Objects.requireNonNull(t, errorMessage);
    }

}
