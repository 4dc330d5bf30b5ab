/*
 * A singleton comparator that orders values by their own compareTo, after checking that both
 * arguments are non-null. The raw compare(Object, Object) casts both arguments to Comparable, so
 * an argument that is not Comparable throws ClassCastException. reversed() returns the
 * ReverseOrderComparator singleton rather than wrapping this instance.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

   public int compare(Comparable<Object> aComparable, Comparable<Object> bComparable) {
      Intrinsics.checkNotNullParameter(aComparable, "a");
      Intrinsics.checkNotNullParameter(bComparable, "b");
      return aComparable.compareTo(bComparable);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>) (Comparator) ReverseOrderComparator.INSTANCE;
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compare((Comparable) first, (Comparable) second);
   }
}
