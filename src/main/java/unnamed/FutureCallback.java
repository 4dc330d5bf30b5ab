package unnamed;

/**
 * Callback for the success or failure of a future: Callback2 under the name the image writers
 * use.
 */
public interface FutureCallback<V> extends Callback2<V> {
}
