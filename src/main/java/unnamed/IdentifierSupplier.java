package unnamed;

/**
 * A maker's way of getting the device's OAID.
 */
public interface IdentifierSupplier {
    boolean isSupported();

    void requestOaid(IdCallback callback);
}
