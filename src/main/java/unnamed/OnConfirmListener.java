package unnamed;

/**
 * Confirm button of a {@link TipDialog}.
 */
public interface OnConfirmListener {
    void onConfirm();
}
