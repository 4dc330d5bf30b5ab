/*
 * Serializable holder for one value that cannot be reassigned; toString uses String.valueOf, so a
 * null value prints as "null".
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder<T> implements ValueSupplier<T>, Serializable {

    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
