package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares comparable values in the reverse of their natural order; the counterpart of
 * NaturalOrderComparator.
 */
public final class ReverseOrderComparator implements Comparator<Comparable<Object>> {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    private ReverseOrderComparator() {
    }

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }
}
