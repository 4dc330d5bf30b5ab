package unnamed;

/**
 * Owns the displays that a DisplayCallback is attached to.
 */
public interface DisplayOwner {

    /**
     * One attachment of a display.
     */
    interface Session {
    }
}
