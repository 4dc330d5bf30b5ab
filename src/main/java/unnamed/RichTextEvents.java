package unnamed;

/**
 * Events of the rich topic editor's text; a Listener is what RichTextParser's change observable
 * holds, used only as a type.
 */
public interface RichTextEvents {

    /**
     * Listener of rich text changes.
     */
    interface Listener {
    }
}
