package unnamed;

import androidx.annotation.NonNull;

/**
 * A loaded resource.
 *
 * @param <T> The type of the resource.
 */
public interface LoadedResource<T> {
    @NonNull
    T get();
}
