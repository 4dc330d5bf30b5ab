/*
 * Read-only store of typed options, each keyed by an Option carrying an id, value class and
 * optional default, and stored under one or more priorities. Callers read values directly, with a
 * fallback, or at a given priority, and can list what is stored. The static merge copies two
 * stores into a new container.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Set;

@RequiresApi(21)
public interface OptionsStore {
    /**
     * These are the priority levels a stored value can carry; see areCompatiblePriorities for
     * which pairs match.
     */
    enum OptionPriority {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    };

    public static abstract class Option<T> {
        @NonNull
        public static <T> Option<T> create(@NonNull String id, @NonNull Class<?> valueClass) {
            // Equivalent to createWithDefault with a null default value.
            return createWithDefault(id, valueClass, null);
        }
        @NonNull
        public static <T> Option<T> createWithDefault(@NonNull String id, @NonNull Class<?> valueClass,
                                                      @Nullable Object defaultValue) {
            return new SimpleOption<>(id, valueClass, defaultValue);
        }
        @NonNull
        public abstract String getId();
        @NonNull
        public abstract Class<T> getValueType();
        @Nullable
        public abstract Object getDefaultValue();
    }

    @Nullable
    <ValueT> ValueT retrieveOption(@NonNull Option<ValueT> option);

    @Nullable
    <ValueT> ValueT retrieveOptionOrDefault(@NonNull Option<ValueT> option, @Nullable ValueT valueIfMissing);

    @Nullable
    <ValueT> ValueT retrieveOptionWithPriority(@NonNull Option<ValueT> option, @NonNull OptionPriority priority);

    @NonNull
    Set<OptionPriority> getPriorities(@NonNull Option<?> option);

    @NonNull
    OptionPriority getOptionPriority(@NonNull Option<?> option);

    boolean containsOption(@NonNull Option<?> option);

    @NonNull
    Set<Option<?>> listOptions();

    @NonNull
    static OptionsStore merge(@Nullable OptionsStore optionsStore1, @Nullable OptionsStore optionsStore2) {
        // When both inputs are null, the result comes from OptionsContainer.getEmpty() and no
        // mutable copy is built.
        if (optionsStore1 == null && optionsStore2 == null) {
            return OptionsContainer.getEmpty();
        }

        MutableOptionsContainer mutableContainer = optionsStore2 != null
                ? MutableOptionsContainer.from(optionsStore2)
                : MutableOptionsContainer.create();
        // The first store's options are inserted over a copy of the second, each keeping its own
        // priority; insertOption decides how a clash with an existing entry resolves.
        if (optionsStore1 != null) {
            for (Option<?> option : optionsStore1.listOptions()) {
                mutableContainer.insertOption(option, optionsStore1.getOptionPriority(option),
                        optionsStore1.retrieveOption(option));
            }
        }
        return OptionsContainer.from(mutableContainer);
    }

    static boolean areCompatiblePriorities(@NonNull OptionPriority priority1,
                                           @NonNull OptionPriority priority2) {
        // Only two pairs return true. (REQUIRED, REQUIRED) gives true, while (OPTIONAL, OPTIONAL)
        // and any mixed pair such as (REQUIRED, OPTIONAL) give false.
        return (priority1 == OptionPriority.ALWAYS_OVERRIDE
                && priority2 == OptionPriority.ALWAYS_OVERRIDE) ||
                (priority1 == OptionPriority.REQUIRED
                        && priority2 == OptionPriority.REQUIRED);
    }
}
