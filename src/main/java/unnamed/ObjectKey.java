package unnamed;

import androidx.annotation.NonNull;

/**
 * A load key that is any object, equal when the objects are equal.
 */
public final class ObjectKey {
    @NonNull
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = GlidePreconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
