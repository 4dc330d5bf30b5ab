package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Mutable pair used as a cache key: set() fills it in place, and equal pairs hash alike.
 */
public class FontKey<T> {
    @Nullable
    public T first;
    @Nullable
    public T second;

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FontKey)) {
            return false;
        }
        FontKey<?> other = (FontKey<?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }
}
