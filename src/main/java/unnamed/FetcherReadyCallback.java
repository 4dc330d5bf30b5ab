package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told by a {@link DataFetcherGenerator} when a fetcher has loaded its data or failed.
 */
public interface FetcherReadyCallback {
    void onDataFetcherReady(CacheKey sourceKey, @Nullable Object data, DataFetcher<?> fetcher,
            DataSource dataSource, CacheKey attemptedKey);

    void onDataFetcherFailed(CacheKey attemptedKey, @NonNull Exception e, DataFetcher<?> fetcher,
            DataSource dataSource);
}
