package unnamed;

/**
 * Choices of the {@link PublishMenuDialog}.
 */
public interface PublishMenuListener {
    /** The publish entry was picked: choose pictures or a video to post. */
    void onSelectMedia();

    /** The close button was pressed. */
    void onClose();

    /** The menu was cancelled with the back key or a touch outside. */
    void onCancel();
}
