/*
 * Keeps an ordered list of registrations, each pairing a model class and a data class with a
 * factory, and builds model loaders from the registrations that match a request. Lookups walk the
 * list in order and call each matching factory with this registry, so a factory can fetch the
 * loaders it depends on. While a factory builds, its entry is marked in creatingEntries, so a
 * nested lookup skips it instead of recursing. Several matches are merged through the
 * MultiModelLoaderFactory with the shared Throwable list pool, and one match is returned as is. No
 * match yields the shared empty loader or throws.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ModelLoader.RequestConverter;

public class ModelLoaderRegistry {

    /**
     * Order matters: loaders are built in list order, and entries added with append false go to
     * the front.
     */
    public final List<ModelLoaderEntry<?, ?>> entries = new ArrayList<>();

    /**
     * Entries whose factory build is in progress on the current call chain; cleared entirely if a
     * lookup fails.
     */
    public final Set<ModelLoaderEntry<?, ?>> creatingEntries = new HashSet<>();

    /**
     * Handed to every merged loader that factory creates.
     */
    public final Pools.Pool<List<Throwable>> pool;

    public final MultiModelLoaderFactory factory;

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool) {
        this(pool, DEFAULT_FACTORY);
    }

    @VisibleForTesting
    public ModelLoaderRegistry(
            @NonNull Pools.Pool<List<Throwable>> pool, @NonNull MultiModelLoaderFactory factory) {
        this.pool = pool;
        this.factory = factory;
    }

    public static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();

    /**
     * One shared instance, reused for any Model and Data types through an unchecked cast.
     */
    public static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new EmptyModelLoader();

    @NonNull
    @SuppressWarnings("unchecked")
    public static <Model, Data> ModelLoader<Model, Data> getEmptyModelLoader() {
        return (ModelLoader<Model, Data>) EMPTY_MODEL_LOADER;
    }

    public final <Model, Data> void add(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull RequestConverter<? extends Model, ? extends Data> factory,
            boolean append) {
        ModelLoaderEntry<Model, Data> entry =
                new ModelLoaderEntry<>(modelClass, dataClass, factory);
        // Index 0 puts the entry ahead of all existing ones; entries.size() puts it last.
        entries.add(append ? entries.size() : 0, entry);
    }

    public synchronized <Model, Data> void append(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull RequestConverter<? extends Model, ? extends Data> factory) {

        add(modelClass, dataClass, factory, /* append= */ true);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final <Model, Data> ModelLoader<Model, Data> buildModelLoader(
            @NonNull ModelLoaderEntry<?, ?> entry) {

        // The factory receives this registry and may call back into getModelLoader; the
        // synchronized methods are reentrant on the same thread, and creatingEntries keeps the
        // callback from reaching this entry again.
        ModelLoader<Model, Data> modelLoader =
                (ModelLoader<Model, Data>) entry.factory.build(/* registry= */ this);

        GlidePreconditions.checkNotNull(modelLoader);
        return modelLoader;
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> getModelLoader(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {

        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;

            for (ModelLoaderEntry<?, ?> entry : entries) {

                // Entries currently being built are skipped to avoid recursion.
                if (creatingEntries.contains(entry)) {
                    // Remembered so that an empty result returns the empty loader instead of
                    // throwing.
                    ignoredAnyEntries = true;
                    continue;
                }

                if (entry.handles(modelClass, dataClass)) {
                    // Marked before the build and unmarked after it, so only calls made during
                    // this build see the entry as in progress.
                    creatingEntries.add(entry);
                    loaders.add(this.<Model, Data>buildModelLoader(entry));
                    creatingEntries.remove(entry);
                }
            }

            if (loaders.size() > 1) {

                return factory.build(loaders, pool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else {

                // Some entry was skipped as in progress, whether or not it would have matched, so
                // the empty loader is returned; with nothing skipped, no registration fits and an
                // exception follows.
                if (ignoredAnyEntries) {
                    return getEmptyModelLoader();
                } else {
                    throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);

                }
            }
        } catch (Throwable t) {
            // Clearing stops a failed build from leaving entries marked, which would make every
            // later lookup skip them; the throwable is then rethrown unchanged.
            creatingEntries.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(@NonNull Class<Model> modelClass) {

        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (creatingEntries.contains(entry)) {
                    // Skipped entries leave no trace here: no match gives an empty list, not the
                    // empty loader or an exception.
                    continue;
                }
                if (entry.handlesModel(modelClass)) {
                    creatingEntries.add(entry);
                    // Each entry's data type is unknown here, so loaders are built with Object
                    // data.
                    loaders.add(this.<Model, Object>buildModelLoader(entry));
                    creatingEntries.remove(entry);
                }
            }

            return loaders;
        } catch (Throwable t) {
            creatingEntries.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {

        List<Class<?>> result = new ArrayList<>();
        for (ModelLoaderEntry<?, ?> entry : entries) {

            // Each data class appears once, in the order of its first matching entry; entries in
            // the middle of a build are not excluded here.
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }

        return result;
    }

    public static class MultiModelLoaderFactory {
        @NonNull
        public <Model, Data> MultiModelLoader<Model, Data> build(
                @NonNull List<ModelLoader<Model, Data>> modelLoaders,
                @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }

    public static class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public boolean handles(@NonNull Object o) {
            // Declines every model, so it never produces load data.
            return false;
        }

        @Nullable
        @Override
        public ModelLoader.LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
            return null;
        }
    }

    public static class ModelLoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final RequestConverter<? extends Model, ? extends Data> factory;

        public ModelLoaderEntry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                @NonNull RequestConverter<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handlesModel(@NonNull Class<?> modelClass) {
            // Matches the registered class and its subclasses: an entry for CharSequence handles
            // String, and an entry for Object handles every model.
            return this.modelClass.isAssignableFrom(modelClass);
        }

        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            // Both checks must pass; the registered data class must be the requested class or one
            // of its supertypes.
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
