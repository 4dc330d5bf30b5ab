package unnamed;

import androidx.collection.ArrayMap;

/**
 * androidx's {@link ArrayMap} under the name the image loader's builder uses: a small-footprint
 * {@link java.util.Map}.
 */
public class SimpleArrayMap<K, V> extends ArrayMap<K, V> {
}
