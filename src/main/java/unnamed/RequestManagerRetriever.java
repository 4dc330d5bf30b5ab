package unnamed;

import androidx.annotation.Nullable;

/**
 * Where the image loader finds the request managers of its screens: it keeps the factory that
 * makes them (null for the default one) and the loader's config.
 */
public final class RequestManagerRetriever {

    @Nullable
    public final Factory factory;

    public final MemoryCacheConfig config;

    public RequestManagerRetriever(@Nullable Factory factory, MemoryCacheConfig config) {
        this.factory = factory;
        this.config = config;
    }

    /**
     * Makes request managers.
     */
    public interface Factory {
    }
}
