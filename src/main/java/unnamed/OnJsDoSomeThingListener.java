package unnamed;

/**
 * The page's script asking for a resize, a data action or a log-out (see JsBridgeInterface).
 */
public interface OnJsDoSomeThingListener {
    void onResize(float height);

    void onDoSomething(String data);

    void onLogout();
}
