/*
 * Observable binding that receives a target view item and a value to bind.
 */
package unnamed;

public interface BindingCallback extends ObservableBinding {
    void onBind(BindingTarget bindedViewItem, Object value);
}
