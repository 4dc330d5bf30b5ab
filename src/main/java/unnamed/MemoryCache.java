/*
 * Declares a memory cache of Glide Resources keyed by CacheKey, with full clearing, level-based
 * trimming, and a listener for removed resources.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public interface  MemoryCache {
    @Nullable
    Resource<?> put(@NonNull  CacheKey key, @Nullable Resource<?> resource);


    @Nullable
    Resource<?> get(@NonNull  CacheKey key);

    void clearMemory();

    void trimMemory(int level);


    interface ResourceRemovedListener {
        void onResourceRemoved(@NonNull Resource<?> removed);
    }

    void setResourceListener(@NonNull ResourceRemovedListener listener);

}
