package unnamed;

import java.util.Arrays;

/**
 * Kotlin runtime checks under their short names.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /**
     * checkNotNullParameter: throws when the parameter {@code paramName} is null, handing on to
     * kotlin.jvm.internal.Intrinsics.
     */
    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Drops the stack frames up to and including the last one of the class named
     * {@code classNameToDrop}, so that the trace starts at its caller.
     */
    public static <T extends Throwable> T k(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastDropped = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastDropped = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastDropped + 1, stackTrace.length));
        return throwable;
    }
}
