/*
 * Holds option values keyed first by option and then by priority, and serves OptionsStore reads
 * from a TreeMap whose keys are ordered and matched by option id. A plain read returns the value
 * under the smallest priority in the priorities' natural ordering, and retrieveOptionWithPriority
 * asks for one exact priority. from() copies any other store into this shape through its
 * listOptions, getPriorities and retrieveOptionWithPriority calls.
 */
package unnamed;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

@RequiresApi(21)
public class OptionsContainer implements OptionsStore {
    /**
     * Keys compare by getId() alone, so two distinct Option objects with equal ids count as the
     * same key in mOptions.
     */
    public static final Comparator<Option<?>> KEY_COMPARATOR = (o1, o2) -> {
        return o1.getId().compareTo(o2.getId());
    };
    /**
     * One shared instance is returned by every getEmpty() call.
     */
    public static final OptionsContainer EMPTY = new OptionsContainer(new TreeMap(KEY_COMPARATOR));
    public final TreeMap<Option<?>, Map<OptionsStore.OptionPriority, Object>> mOptions;

    /**
     * The map is kept as given, not copied, so it must be ordered by KEY_COMPARATOR for lookups by
     * id to work.
     */
    public OptionsContainer(TreeMap<Option<?>, Map<OptionsStore.OptionPriority, Object>> options) {
        this.mOptions = options;
    }

    @NonNull
    public static OptionsContainer getEmpty() {
        return EMPTY;
    }

    @NonNull
    public static OptionsContainer from(@NonNull OptionsStore options) {
        // Only an exact OptionsContainer is returned unchanged; a subclass instance fails this
        // class test and is copied like any other store.
        if (OptionsContainer.class.equals(options.getClass())) {
            return (OptionsContainer) options;
        }
        TreeMap<Option<?>, Map<OptionsStore.OptionPriority, Object>> optionsMap = new TreeMap<>(KEY_COMPARATOR);
        for (Option<?> option : options.listOptions()) {
            Set<OptionsStore.OptionPriority> priorities = options.getPriorities(option);
            // Each option gets its own new priority map, but the values are put in without being
            // copied.
            Map<OptionsStore.OptionPriority, Object> priorityValues = new ArrayMap<>();
            for (OptionsStore.OptionPriority priority : priorities) {
                priorityValues.put(priority, options.retrieveOptionWithPriority(option, priority));
            }
            optionsMap.put(option, priorityValues);
        }
        return new OptionsContainer(optionsMap);
    }

    @Override
    @Nullable
    public <ValueT> ValueT retrieveOption(@NonNull Option<ValueT> option) {
        Map<OptionsStore.OptionPriority, Object> optionValues = this.mOptions.get(option);
        if (optionValues == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        // Collections.min picks the smallest priority in natural ordering, so when two priorities
        // are set, the lower-ordered one wins. An empty priority map would throw
        // NoSuchElementException here.
        return (ValueT) optionValues.get(Collections.min(optionValues.keySet()));
    }

    @Override
    public boolean containsOption(@NonNull Option<?> option) {
        return this.mOptions.containsKey(option);
    }

    @Override
    @Nullable
    public <ValueT> ValueT retrieveOptionWithPriority(@NonNull Option<ValueT> option, @NonNull OptionsStore.OptionPriority priority) {
        Map<OptionsStore.OptionPriority, Object> optionValues = this.mOptions.get(option);
        if (optionValues == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        if (!optionValues.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option + " with priority=" + priority);
        }
        return (ValueT) optionValues.get(priority);
    }

    @Override
    @NonNull
    public Set<Option<?>> listOptions() {
        // This is a read-only view in id order, and it reflects later changes to mOptions.
        return Collections.unmodifiableSet(this.mOptions.keySet());
    }

    @Override
    @Nullable
    public <ValueT> ValueT retrieveOptionOrDefault(@NonNull Option<ValueT> option, @Nullable ValueT defaultValue) {
        // Only the IllegalArgumentException for an absent option maps to defaultValue; an option
        // stored with null still returns null.
        try {
            return retrieveOption(option);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    @NonNull
    public OptionsStore.OptionPriority getOptionPriority(@NonNull Option<?> option) {
        Map<OptionsStore.OptionPriority, Object> optionValues = this.mOptions.get(option);
        if (optionValues == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return Collections.min(optionValues.keySet());
    }

    @Override
    @NonNull
    public Set<OptionsStore.OptionPriority> getPriorities(@NonNull Option<?> option) {
        Map<OptionsStore.OptionPriority, Object> optionValues = this.mOptions.get(option);
        if (optionValues == null) {
            // Unlike the other lookups, an absent option gives an empty set instead of an
            // exception.
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(optionValues.keySet());
    }
}
