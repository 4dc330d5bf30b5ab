package unnamed;

import androidx.annotation.NonNull;

/**
 * A loaded resource, under the name its callers use.
 *
 * @param <T> The type of the resource.
 */
public interface pw<T> {
    @NonNull
    T get();
}
