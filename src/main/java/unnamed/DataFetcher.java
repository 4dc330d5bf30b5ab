package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads one piece of data and hands it to a callback.
 *
 * @param <T> The type of the data.
 */
public interface DataFetcher<T> {

    /** Receives the loaded data, or the reason the load failed. */
    interface DataCallback<T> {
        void onDataReady(@Nullable T data);

        void onLoadFailed(@NonNull Exception e);
    }

    void loadData(@NonNull TaskPriority priority, @NonNull DataCallback<? super T> callback);

    /** Releases what loadData opened. */
    void cleanup();

    /** Stops a load in progress, where that is possible. */
    void cancel();

    @NonNull
    Class<T> getDataClass();

    @NonNull
    DataSource getDataSource();
}
