package unnamed;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Map;
import java.util.TreeMap;

/**
 * An {@link OptionsContainer} that options can be added to.
 */
@RequiresApi(21)
public class MutableOptionsContainer extends OptionsContainer {

    public MutableOptionsContainer(TreeMap<Option<?>, Map<OptionsStore.OptionPriority, Object>> options) {
        super(options);
    }

    @NonNull
    public static MutableOptionsContainer create() {
        return new MutableOptionsContainer(new TreeMap<>(KEY_COMPARATOR));
    }

    /**
     * A container holding the store's options; adding to it leaves the store as it was.
     */
    @NonNull
    public static MutableOptionsContainer from(@NonNull OptionsStore optionsStore) {
        return new MutableOptionsContainer(new TreeMap<>(OptionsContainer.from(optionsStore).mOptions));
    }

    /**
     * Sets the option's value at the given priority; a value set before at the same priority is
     * replaced. The option's values are copied first, as the map may be shared with the store this
     * container was made from.
     */
    public void insertOption(@NonNull Option<?> option, @NonNull OptionsStore.OptionPriority priority,
            @Nullable Object value) {
        Map<OptionsStore.OptionPriority, Object> values = new ArrayMap<>();
        Map<OptionsStore.OptionPriority, Object> existing = mOptions.get(option);
        if (existing != null) {
            values.putAll(existing);
        }
        values.put(priority, value);
        mOptions.put(option, values);
    }
}
