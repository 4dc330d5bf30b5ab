package unnamed;

import kotlin.text.StringsKt;

/**
 * String comparison, done by Kotlin's StringsKt.
 */
public final class ar3 {
    private ar3() {
    }

    /** Tells whether two strings, either of them null, are equal, ignoring case if asked. */
    public static boolean j(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
