package unnamed;

/**
 * What a game card's button does: download a released game, or reserve one not yet released.
 */
public enum ActionType {
    DOWNLOAD,
    SUBSCRIBE
}
