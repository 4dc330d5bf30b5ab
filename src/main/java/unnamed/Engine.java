package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * The parts the image loader loads with: its memory cache, the disk cache factory, its thread
 * pools, and whether it logs where its requests start.
 */
public final class Engine {

    public final MemoryCache memoryCache;

    public final DiskCache.Factory diskCacheFactory;

    public final TaskExecutor diskCacheExecutor;

    public final TaskExecutor sourceExecutor;

    public final TaskExecutor sourceUnlimitedExecutor;

    public final TaskExecutor animationExecutor;

    public final boolean isLoggingEnabled;

    public Engine(MemoryCache memoryCache, DiskCache.Factory diskCacheFactory,
            TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor,
            TaskExecutor sourceUnlimitedExecutor, TaskExecutor animationExecutor,
            boolean isLoggingEnabled) {
        this.memoryCache = memoryCache;
        this.diskCacheFactory = diskCacheFactory;
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.isLoggingEnabled = isLoggingEnabled;
    }
}
