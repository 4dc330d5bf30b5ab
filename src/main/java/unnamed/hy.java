package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Turns a model into the fetcher that loads its data, under the name its callers use: a tells
 * whether it handles the model, b builds the load.
 *
 * @param <Model> The type of the model.
 * @param <Data> The type of the data.
 */
public interface hy<Model, Data> {

    /** The key of a load and the {@link ev} fetcher that runs it. */
    class a<Data> {
        @NonNull
        public final h30 sourceKey;
        @NonNull
        public final ev<Data> fetcher;

        public a(@NonNull h30 sourceKey, @NonNull ev<Data> fetcher) {
            this.sourceKey = Preconditions2.checkNotNull(sourceKey);
            this.fetcher = Preconditions2.checkNotNull(fetcher);
        }
    }

    @Nullable
    a<Data> b(@NonNull Model model, int width, int height, @NonNull wu options);

    boolean a(@NonNull Model model);
}
