package unnamed;

/**
 * Kind of a browse history record.
 */
public enum BrowseType {
    TOPIC,
    USER,
    GAME
}
