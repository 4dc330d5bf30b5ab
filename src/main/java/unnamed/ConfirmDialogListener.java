package unnamed;

/**
 * Buttons of a {@link ConfirmDialog}: confirm (right) and cancel (left).
 */
public interface ConfirmDialogListener {
    void onConfirm();

    default void onCancel() {
    }
}
