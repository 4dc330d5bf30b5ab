package unnamed;

/**
 * Watches the device's connectivity for an image loader; made by a ViewFactory2.
 */
public interface Monitor {

    /**
     * Told of connectivity changes.
     */
    interface Listener {
    }
}
