package unnamed;

/**
 * A span marking a web link in the rich topic editor's text; getLinkInfo() describes the link.
 */
public interface LinkSpan {

    Info getLinkInfo();

    /**
     * The link a LinkSpan marks.
     */
    interface Info {
        String getTitle();
    }
}
