/*
 * Wraps a non-null array in an ArrayIterator. A null array fails the Kotlin parameter check before
 * any iterator is built.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayIterators {
   public static final <T> Iterator<T> arrayIterator(T[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return new ArrayIterator<>(array);
   }
}
