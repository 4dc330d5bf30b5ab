package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

/**
 * Turns a model (a file, a Uri, a URL) into the fetcher that loads its data.
 *
 * @param <Model> The type of the model.
 * @param <Data> The type of the data the fetcher loads.
 */
public interface ModelLoader<Model, Data> {

    /** The key of a load and the fetcher that runs it; null from buildLoadData means no load. */
    class LoadData<Data> {
        public final Key sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = GlidePreconditions.checkNotNull(sourceKey);
            this.fetcher = GlidePreconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Builds a loader of one kind. The registry hands itself in, so a loader that wraps others can
     * look them up. (The top-level {@link unnamed.RequestConverter} is another factory, of
     * {@link ModelDataLoader} loaders.)
     */
    interface RequestConverter<Model, Data> {
        @NonNull
        ModelLoader<Model, Data> build(@NonNull ModelLoaderRegistry registry);
    }

    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
            @NonNull Options options);

    boolean handles(@NonNull Model model);
}
