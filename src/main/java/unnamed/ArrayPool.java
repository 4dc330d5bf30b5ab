package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/**
 * A pool of byte and int arrays for reuse, bounded in bytes, handed on to Glide's
 * {@link LruArrayPool}: getOrDefault gives an array of at least the size asked for (a pooled one,
 * or a new one), get one of exactly that size.
 */
public final class ArrayPool implements CacheManager {

    public final LruArrayPool pool;

    public ArrayPool(int maxSizeBytes) {
        this.pool = new LruArrayPool(maxSizeBytes);
    }

    @Override
    public <T> T getOrDefault(int size, Class<T> arrayClass) {
        return pool.get(size, arrayClass);
    }

    @Override
    public <T> T get(int size, Class<T> arrayClass) {
        return pool.getExact(size, arrayClass);
    }

    @Override
    public <T> void put(T array) {
        pool.put(array);
    }

    @Override
    public void clear() {
        pool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
