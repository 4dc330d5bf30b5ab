/*
 * Wraps Collections.singleton, checking through Kotlin's Intrinsics that the result is non-null
 * before returning the one-element set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public class SetsKt {

    public static final <T> Set<T> singleton(T element) {
        Set<T> set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "java.util.Collections.singleton(element)");
        return set;
    }
}
