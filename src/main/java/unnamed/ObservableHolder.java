package unnamed;

import androidx.databinding.ObservableField;

/**
 * Observable value for data binding; an androidx ObservableField under the name the view models use.
 */
public class ObservableHolder<T> extends ObservableField<T> {
    public ObservableHolder() {
    }

    public ObservableHolder(T value) {
        super(value);
    }
}
