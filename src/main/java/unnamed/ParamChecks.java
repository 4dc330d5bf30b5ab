package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's not-null check on a parameter: a null throws NullPointerException naming it.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
