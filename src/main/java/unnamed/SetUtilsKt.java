/*
 * Returns a read-only set in its most compact form based on its size.
 */
package unnamed;

import java.util.Set;

public class SetUtilsKt extends SetsKt {
    public static final <T> Set<T> emptySet() {
        return EmptyReadOnlySet.INSTANCE;
    }

    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> $this$optimizeReadOnlySet) {
        Set<T> ts;
        NullChecks.checkParameterNotNull($this$optimizeReadOnlySet, "$this$optimizeReadOnlySet");
        // Size 0 gives the shared empty set and size 1 a singleton of its only element; larger
        // sets are returned as the same object, not copied.
        switch ($this$optimizeReadOnlySet.size()) {
            case 0:
                ts = SetUtilsKt.emptySet();
                break;
            case 1:
                ts = SetsKt.singleton($this$optimizeReadOnlySet.iterator().next());
                break;
            default:
                ts = (Set<T>) $this$optimizeReadOnlySet;
        }
        return ts;
    }
}
