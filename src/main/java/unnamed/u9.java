package unnamed;

import androidx.collection.LongSparseArray;

/**
 * androidx's LongSparseArray, under the name its callers use.
 */
public class u9<E> extends LongSparseArray<E> {
}
