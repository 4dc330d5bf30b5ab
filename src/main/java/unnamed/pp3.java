package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's not-null checks under their short names; Kotlin's Intrinsics does the checking.
 */
public final class pp3 {
    private pp3() {
    }

    /** A null expression value throws NullPointerException naming the expression. */
    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A null value throws NullPointerException. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A null parameter throws NullPointerException naming it. */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** A null receiver or parameter throws NullPointerException naming it. */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
