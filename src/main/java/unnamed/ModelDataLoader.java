package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;

/**
 * Turns a model into the fetcher that loads its data: a tells
 * whether it handles the model, b builds the load.
 *
 * @param <Model> The type of the model.
 * @param <Data> The type of the data.
 */
public interface ModelDataLoader<Model, Data> {

    /** The key of a load and the {@link ModelDataFetcher} fetcher that runs it. */
    class a<Data> {
        @NonNull
        public final ObjectKey sourceKey;
        @NonNull
        public final ModelDataFetcher<Data> fetcher;

        public a(@NonNull ObjectKey sourceKey, @NonNull ModelDataFetcher<Data> fetcher) {
            this.sourceKey = GlidePreconditions.checkNotNull(sourceKey);
            this.fetcher = GlidePreconditions.checkNotNull(fetcher);
        }
    }

    @Nullable
    a<Data> b(@NonNull Model model, int width, int height, @NonNull Options options);

    boolean a(@NonNull Model model);
}
