package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Holds Kotlin's shared empty read-only set.
 */
public final class EmptyReadOnlySet {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptyReadOnlySet() {
    }
}
