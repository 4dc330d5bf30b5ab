package unnamed;

import androidx.collection.ArrayMap;

/**
 * androidx's ArrayMap, under the name its callers use.
 */
public class r9<K, V> extends ArrayMap<K, V> {
}
