package unnamed;

/**
 * Told the OAID that was asked for, or why it could not be had.
 */
public interface IdCallback {
    void onSuccess(String id);

    void onError(Exception e);
}
