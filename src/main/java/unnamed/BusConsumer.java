package unnamed;

/**
 * Bus callback for a typed message; see EventBus.
 */
public interface BusConsumer<T> extends ValueCallback<T> {
}
