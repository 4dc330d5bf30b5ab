package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes a {@link pw} resource to a file, under the name its callers use: b gives how it
 * encodes, a writes.
 *
 * @param <T> The type of the resource.
 */
public interface zu<T> {
    @NonNull
    qu b(@NonNull wu options);

    boolean a(@NonNull pw<T> data, @NonNull File file, @NonNull wu options);
}
