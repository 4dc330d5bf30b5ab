package unnamed;

import androidx.databinding.ObservableField;

/**
 * Observable value for data binding; an androidx ObservableField under the name the view models use.
 */
public class BindableField<T> extends ObservableField<T> {
    public BindableField() {
    }

    public BindableField(T value) {
        super(value);
    }
}
