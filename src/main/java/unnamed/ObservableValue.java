package unnamed;

import androidx.databinding.ObservableField;

/**
 * Observable value for data binding; an androidx ObservableField under the name the view models use.
 */
public class ObservableValue<T> extends ObservableField<T> {
    public ObservableValue() {
    }

    public ObservableValue(T value) {
        super(value);
    }
}
