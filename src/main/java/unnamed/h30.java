package unnamed;

import androidx.annotation.NonNull;

/**
 * A load key that is any object, equal when the objects are equal.
 */
public final class h30 {
    @NonNull
    public final Object object;

    public h30(@NonNull Object object) {
        this.object = Preconditions2.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h30 && object.equals(((h30) o).object);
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
