package unnamed;

/**
 * Buttons of a {@link CommentDialog}, each given the text typed so far.
 */
public interface CommentListener {
    /** The expand button: continue in the full editor; withPicture is false from this button. */
    void onExpand(String text, boolean withPicture);

    /** The send button, with non-empty text. */
    void onSend(String text);

    /** The picture button: continue in the full editor to add pictures. */
    void onPictureClick(String text);
}
