/*
 * Wraps a non-null object, checked once in the constructor through GlidePreconditions, and get
 * returns that same object on every call.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Any object as a {@link LoadedResource} resource.
 */
public class SimpleResource<T> implements LoadedResource<T> {
    @NonNull
    public final T data;

    public SimpleResource(@NonNull T data) {
        this.data = GlidePreconditions.checkNotNull(data);
    }

    @NonNull
    @Override
    public T get() {
        return data;
    }
}
