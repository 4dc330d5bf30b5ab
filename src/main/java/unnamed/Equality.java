package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality, as Kotlin's {@code ==} compares: two nulls are equal.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
