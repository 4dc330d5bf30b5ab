package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import java.io.File;

/**
 * Writes a {@link LoadedResource} resource to a file: b gives how it
 * encodes, a writes.
 *
 * @param <T> The type of the resource.
 */
public interface LoadedResourceEncoder<T> {
    @NonNull
    EncodeStrategy b(@NonNull Options options);

    boolean a(@NonNull LoadedResource<T> data, @NonNull File file, @NonNull Options options);
}
