package androidx.databinding;

/**
 * The component interface a data binding build generates for its module. The app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
