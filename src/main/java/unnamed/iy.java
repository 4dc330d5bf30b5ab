package unnamed;

import androidx.annotation.NonNull;

/**
 * Builds {@link hy} loaders of one kind, under the name its callers use.
 */
public interface iy<T, Y> {
    @NonNull
    hy<T, Y> b(@NonNull ly multiFactory);
}
