package unnamed;


/**
 * androidx ObservableField under the short names its callers use: e() reads, f() sets, c()
 * notifies a change of the held object's contents, a() adds a change callback.
 */
public class kc<T> extends ObservableValue<T> implements ic {

    public kc() {
    }

    public kc(T value) {
        super(value);
    }

    public T e() {
        return get();
    }

    public void f(T value) {
        set(value);
    }

    public void c() {
        notifyChange();
    }

    public void a(ic.a callback) {
        addOnPropertyChangedCallback(callback);
    }
}
