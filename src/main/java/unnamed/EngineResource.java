package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource in use by the engine, with the key it was loaded under and whether it may go back
 * into the memory cache once released.
 */
public class EngineResource<Z> {
    public final Resource<Z> resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final CacheKey key;
    public final ResourceListener listener;

    public EngineResource(Resource<Z> resource, boolean isMemoryCacheable, boolean isRecyclable,
            CacheKey key, ResourceListener listener) {
        this.resource = GlidePreconditions.checkNotNull(resource);
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = GlidePreconditions.checkNotNull(listener);
    }

    public Resource<Z> getResource() {
        return resource;
    }

    public boolean isMemoryCacheable() {
        return isMemoryCacheable;
    }

    /** Told when a resource is no longer used, so that it can be cached again. */
    public interface ResourceListener {
        void onResourceReleased(CacheKey key, EngineResource<?> resource);
    }
}
