package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decodes a source into a {@link pw} resource, under the name its callers use: a tells whether it
 * handles the source, b decodes.
 *
 * @param <T> The type of the source.
 * @param <Z> The type of the resource.
 */
public interface yu<T, Z> {
    boolean a(@NonNull T source, @NonNull wu options);

    @Nullable
    pw<Z> b(@NonNull T source, int width, int height, @NonNull wu options);
}
