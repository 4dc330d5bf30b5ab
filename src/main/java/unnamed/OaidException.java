package unnamed;

/**
 * The OAID could not be had.
 */
public class OaidException extends Exception {
    public OaidException(String message) {
        super(message);
    }
}
