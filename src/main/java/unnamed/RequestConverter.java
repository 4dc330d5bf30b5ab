/*
 * Factory contract: create must return a non-null ModelDataLoader built from the registry.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface RequestConverter<T, Y> {
    @NonNull
    ModelDataLoader<T, Y> create(@NonNull ModelLoaderRegistry registry);
}
