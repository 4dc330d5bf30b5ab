/*
 * Stores an option's id, value class and default value in public final fields and returns them
 * from the overridden getters; toString shows all three.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link OptionsStore.Option} given by its id, value class and default value.
 */
public final class SimpleOption<T> extends OptionsStore.Option<T> {
    public final String id;
    public final Class<?> valueClass;
    /**
     * Typed Object, so the default need not be an instance of valueClass; nothing here checks
     * that.
     */
    @Nullable
    public final Object defaultValue;

    public SimpleOption(@NonNull String id, @NonNull Class<?> valueClass, @Nullable Object defaultValue) {
        this.id = id;
        this.valueClass = valueClass;
        this.defaultValue = defaultValue;
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Class<T> getValueType() {
        // Unchecked cast: the class given to the constructor is returned as Class<T> without any
        // check that it matches T.
        return (Class<T>) valueClass;
    }

    @Nullable
    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass + ", defaultValue=" + defaultValue + '}';
    }
}
