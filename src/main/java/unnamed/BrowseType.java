package unnamed;

/**
 * Kind of a browse history record.
 */
public enum BrowseType {
    TOPIC,
    USER,
    GAME;

    /** The type as the server names it in requests. */
    public String getValue() {
        return name();
    }
}
