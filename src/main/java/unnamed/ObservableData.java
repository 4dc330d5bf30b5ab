package unnamed;

import androidx.databinding.ObservableField;

/**
 * Observable value for data binding; an androidx ObservableField under the name the view models use.
 */
public class ObservableData<T> extends ObservableField<T> {
    public ObservableData() {
    }

    public ObservableData(T value) {
        super(value);
    }
}
