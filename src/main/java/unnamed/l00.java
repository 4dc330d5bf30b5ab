package unnamed;

import androidx.annotation.NonNull;

/**
 * Any object as a {@link pw} resource.
 */
public class l00<T> implements pw<T> {
    @NonNull
    public final T data;

    public l00(@NonNull T data) {
        this.data = Preconditions2.checkNotNull(data);
    }

    @NonNull
    @Override
    public T get() {
        return data;
    }
}
