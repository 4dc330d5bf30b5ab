package unnamed;

import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

/**
 * The image loader's memory cache of resources, bounded in bytes and evicting the least recently
 * used first, on Glide's {@link LruCache}; an evicted resource goes to the listener.
 */
public class LruMemoryCache extends LruCache<CacheKey, Resource<?>> implements MemoryCache {

    public ResourceRemovedListener listener;

    public LruMemoryCache(long maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    public void setResourceListener(@NonNull ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemEvicted(@NonNull CacheKey key, @Nullable Resource<?> item) {
        if (listener != null && item != null) {
            listener.onResourceRemoved(item);
        }
    }

    @Override
    protected int getSize(@Nullable Resource<?> item) {
        return item == null ? super.getSize(null) : item.getSize();
    }

    /**
     * Empties the cache when the app goes to the background, and halves it while the app's UI is
     * hidden.
     */
    @Override
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            trimToSize(getMaxSize() / 2);
        }
    }
}
