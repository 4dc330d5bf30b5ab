package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    /**
     * Sentinel for class triples known to have no path. It lets a cached "none" differ from null,
     * which means not computed yet.
     */
    public static final LoadPath<?, ?, ?> EMPTY_PATH = new LoadPath<Object, Object, Object>(Object.class,
            Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new PassThroughTranscoder<>(), null)), null);
    public final SimpleArrayMap<ClassKey, LoadPath<?, ?, ?>> cache = new SimpleArrayMap<>();
    /**
     * Holds one reusable lookup key, so get avoids allocating a key per call.
     */
    public final AtomicReference<ClassKey> key = new AtomicReference<>();

    /**
     * Returns the cached {@link LoadPath} for the given classes
     * if available, and null otherwise.
     *
     * @param dataClass The class that will be decoded.
     * @param resourceClass The class that will be decoded into.
     * @param transcodeClass The class that the resource will be transcoded to.
     */
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        ClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            @SuppressWarnings("unchecked")
            LoadPath<Data, TResource, Transcode> answer = (LoadPath<Data, TResource, Transcode>) cache.get(key);
            result = answer;
        }
        // The key is handed back only after the map read, because the next getKey mutates it.
        this.key.set(key);
        return result;
    }

    public final ClassKey getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) stops two threads from mutating the same key. A thread that finds none
        // makes its own.
        ClassKey key = this.key.getAndSet(null);
        if (key == null) {
            key = new ClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /**
     * Returns true if the given {@link LoadPath} is the sentinel cached for classes
     * that have no valid path.
     *
     * @param loadPath The load path.
     */
    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> loadPath) {
        return EMPTY_PATH.equals(loadPath);
    }

    /**
     * Sets the computed {@link LoadPath} for the given classes; a null path is cached as the
     * empty sentinel.
     *
     * @param dataClass The class that will be decoded.
     * @param resourceClass The class that will be decoded into.
     * @param transcodeClass The class that the resource will be transcoded to.
     * @param path The load path for the classes.
     */
    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    @Nullable LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // Stored entries get a fresh key, because the reusable lookup key is overwritten on
            // every get.
            cache.put(new ClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }
}
