/*
 * Component that dispatches ContextCallbacks and wraps a callback into a typed one.
 * Creator.INSTANCE, also exposed as CREATOR, is its ComponentKey.
 */
package unnamed;

public interface TaskDispatcher extends ComponentProvider.Component {
    void dispatch(ContextCallback<?> callback);
    final class Creator implements ComponentProvider.ComponentKey<TaskDispatcher> {
        public static final TaskDispatcher.Creator INSTANCE = new TaskDispatcher.Creator();
    }

    <T> ContextCallback<T> wrap(ContextCallback<? super T> callback);

    Creator CREATOR = TaskDispatcher.Creator.INSTANCE;

}
