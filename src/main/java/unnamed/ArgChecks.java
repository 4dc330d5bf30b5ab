package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality of two arguments, as Kotlin's {@code ==} compares: two nulls are equal.
 */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
