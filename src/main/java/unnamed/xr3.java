package unnamed;

/**
 * The app's message bus (EventBus) under the short names its callers use. It shares EventBus's
 * registrations, so a message sent here reaches receivers registered through EventBus and back.
 */
public class xr3 extends EventBus {

    private static final xr3 DEFAULT = new xr3();

    public static xr3 d() {
        return DEFAULT;
    }

    /** Registers a callback for messages of type on token. */
    public <T> void e(Object recipient, Object token, Class<T> type, ValueCallback<T> callback) {
        register(recipient, token, type, callback);
    }

    /** Registers an action run by every send on token. */
    public void f(Object recipient, Object token, VoidAction action) {
        register(recipient, token, action);
    }

    public void i(Object message, Object token) {
        send(message, token);
    }

    public void j(Object token) {
        sendNoMsg(token);
    }

    public void o(Object recipient) {
        unregister(recipient);
    }
}
