/*
 * Combines a list of model loaders into one. Building a load asks each loader that handles the
 * model for its load and joins all the fetchers it gets into one MultiFetcher under a single key.
 * When the load runs, the MultiFetcher starts one fetcher at a time and moves to the next on a
 * failure or a null result. Failures gather in a list taken from a pool, and a GlideException
 * carrying all of them is reported only after the last fetcher fails.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Several loaders for the same model and data type, tried in order: the load falls through to the
 * next fetcher when one fails or loads nothing.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pools.Pool<List<Throwable>> exceptionListPool;

    public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> modelLoaders,
            @NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
        this.modelLoaders = modelLoaders;
        this.exceptionListPool = exceptionListPool;
    }

    @Nullable
    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
            @NonNull Options options) {
        // Each loader that yields a load overwrites this, so the key of the last one wins.
        // Example: of three loaders, the first does not handle the model, the second returns null
        // and the third returns a load; the result has one fetcher and the third loader's key.
        Key sourceKey = null;
        List<DataFetcher<Data>> fetchers = new ArrayList<>(modelLoaders.size());
        for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
            if (modelLoader.handles(model)) {
                LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        // No fetchers means no loader could load the model, and null then tells the caller there
        // is no load.
        return !fetchers.isEmpty() && sourceKey != null
                ? new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, exceptionListPool))
                : null;
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // True as soon as any loader handles the model; an empty list handles nothing.
        for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
            if (modelLoader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(modelLoaders.toArray()) + '}';
    }

    /** Runs the fetchers one after another until one of them delivers data. */
    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> throwableListPool;
        public int currentIndex;
        public TaskPriority priority;
        public DataCallback<? super Data> callback;
        @Nullable
        public List<Throwable> exceptions;
        public volatile boolean isCancelled;

        public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers,
                @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
            // checkNotEmpty throws for an empty list, so index 0 exists for getDataClass,
            // getDataSource and the first loadData.
            this.fetchers = Preconditions.checkNotEmpty(fetchers);
            this.throwableListPool = throwableListPool;
        }

        @Override
        public void loadData(@NonNull TaskPriority priority,
                @NonNull DataCallback<? super Data> callback) {
            // Priority and callback are kept so startNextOrFail can start the next fetcher with
            // the same ones.
            this.priority = priority;
            this.callback = callback;
            // One list gathers the failures of every fetcher tried, until cleanup gives it back.
            if (exceptions == null) {
                exceptions = throwableListPool.acquire();
            }
            if (exceptions == null) {
                exceptions = new ArrayList<>();
            }
            // This object, not the caller's callback, is handed to the fetcher, so its result
            // comes back through onDataReady or onLoadFailed here first.
            fetchers.get(currentIndex).loadData(priority, this);
            // A cancel that came while the fetcher started reaches the fetcher now.
            if (isCancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            // The list is cleared before it goes back to the pool, so its next user starts with an
            // empty list.
            if (exceptions != null) {
                exceptions.clear();
                throwableListPool.release(exceptions);
            }
            exceptions = null;
            // Every fetcher is cleaned up, including ones that were never started.
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            // volatile, so a cancel made on another thread is seen; the flag also stops
            // startNextOrFail from starting another fetcher or reporting a failure.
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // Every fetcher loads the same Data type, so the first one stands for all of them.
            return fetchers.get(0).getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(@Nullable Data data) {
            // A null result counts as no data rather than as an error: nothing is added to the
            // list and the next fetcher is tried.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            GlidePreconditions.checkNotNull(exceptions).add(e);
            startNextOrFail();
        }

        public final void startNextOrFail() {
            if (isCancelled) {
                return;
            }
            // Example with two fetchers: index 0 fails and 0 is below 1, so index 1 starts; index
            // 1 fails and 1 is not below 1, so the failure goes to the callback.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                GlidePreconditions.checkNotNull(exceptions);
                // The failures are copied because cleanup clears this list and returns it to the
                // pool.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }
    }
}
