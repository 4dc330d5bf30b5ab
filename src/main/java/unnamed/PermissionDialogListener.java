package unnamed;

/**
 * Choices of the dialog shown after the privacy terms were declined: back to the terms, or exit.
 */
public interface PermissionDialogListener {
    void onBack();

    void onExit();
}
