package unnamed;

/**
 * Watches the device's connectivity for an image loader; made by a ConnectivityMonitorFactory.
 */
public interface Monitor {

    /**
     * Told of connectivity changes.
     */
    interface Listener {
    }
}
