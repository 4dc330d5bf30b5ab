/*
 * Callback contract that pairs a result handler with access to a ComponentProvider.
 */
package unnamed;

public interface ContextCallback<T> {
    public void onResult(Object result);

    public ComponentProvider getContext();
}
