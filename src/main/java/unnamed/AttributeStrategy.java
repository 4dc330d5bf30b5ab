/*
 * A bitmap pool strategy that files bitmaps by exact width, height and config. Both put and get
 * turn those three attributes into a Key2 drawn from KeyPool, and GroupedLinkedMap holds the
 * bitmaps under that key, so a lookup matches only bitmaps whose three attributes are all equal.
 * Key objects are reused through the pool rather than allocated per call, and removeLast leaves
 * the choice of which bitmap to evict to the map.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

public class AttributeStrategy implements PoolStrategy {
    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key2, Bitmap> groupedMap = new GroupedLinkedMap<>();

    @Override
    public void put(Bitmap bitmap) {
        Key2 key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groupedMap.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Key2 key = keyPool.get(width, height, config);
        return groupedMap.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return groupedMap.removeLast();
    }

    @Override
    public String logBitmap(Bitmap bitmap) {
        return createBitmapKey(bitmap);
    }

    @Override
    public String logBitmap(int width, int height, Bitmap.Config config) {
        return createKey(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return BitmapSizeUtils.getBitmapByteSize(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedMap;
    }

    public static String createBitmapKey(Bitmap bitmap) {
        return createKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Text form used for logs and by Key2.toString; for example, 100, 50 and ARGB_8888 give
     * "[100x50], ARGB_8888".
     */
    public static String createKey(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    @VisibleForTesting
    public static class KeyPool extends ObjectPool<Key2> {

        /**
         * Takes a recycled or new key and overwrites all three fields, so no value from its
         * earlier use survives.
         */
        public Key2 get(int width, int height, Bitmap.Config config) {
            Key2 result = get();
            result.init(width, height, config);
            return result;
        }

        @Override
        public Key2 create() {
            return new Key2(this);
        }
    }

    @VisibleForTesting
    public static class Key2 implements Poolable {
        public final KeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        public Key2(KeyPool pool) {
            this.pool = pool;
        }

        public void init(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        /**
         * Returns this key to the pool it came from so that a later get can reuse it.
         */
        @Override
        public void offer() {
            pool.recycle(this);
        }

        @Override
        public boolean equals(Object o) {
            // Config is compared by identity, which matches equality for enum constants. Equal
            // keys must also hash equally, which hashCode keeps by mixing the same three fields.
            if (o instanceof Key2) {
                Key2 other = (Key2) o;
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return AttributeStrategy.createKey(width, height, config);
        }
    }
}
