package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Glide's {@link DiskCache} under the name the image loader's builder uses for it, so that its
 * Factory is Glide's DiskCache.Factory (which ImageDiskCache makes).
 */
public interface DiskCacheFactories extends DiskCache {
}
