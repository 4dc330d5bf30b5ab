package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's not-null check on a parameter: a null throws NullPointerException naming it.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
