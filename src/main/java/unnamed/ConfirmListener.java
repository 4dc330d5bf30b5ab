package unnamed;

/**
 * Buttons of a {@link DialogBuilder}: positive and negative.
 */
public interface ConfirmListener {
    void onAccepted();

    void onCancelled();
}
