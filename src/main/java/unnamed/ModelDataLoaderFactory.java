package unnamed;

import androidx.annotation.NonNull;

/**
 * Builds {@link ModelDataLoader} loaders of one kind.
 */
public interface ModelDataLoaderFactory<T, Y> {
    @NonNull
    ModelDataLoader<T, Y> b(@NonNull ModelDataLoaderSource multiFactory);
}
