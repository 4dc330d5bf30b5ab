package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;

/**
 * Decodes a source into a {@link LoadedResource} resource: a tells whether it
 * handles the source, b decodes.
 *
 * @param <T> The type of the source.
 * @param <Z> The type of the resource.
 */
public interface LoadedResourceDecoder<T, Z> {
    boolean a(@NonNull T source, @NonNull Options options);

    @Nullable
    LoadedResource<Z> b(@NonNull T source, int width, int height, @NonNull Options options);
}
