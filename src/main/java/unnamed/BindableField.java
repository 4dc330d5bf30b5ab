package unnamed;


/**
 * Observable value for data binding; an androidx ObservableField (through kc, so the short e()/f()
 * names work too) under the name the view models use.
 */
public class BindableField<T> extends kc<T> {
    public BindableField() {
    }

    public BindableField(T value) {
        super(value);
    }
}
