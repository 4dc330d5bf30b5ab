package unnamed;

/**
 * Kind of one piece of a topic being written: plain text, a line break, or a label that links a
 * game, a friend (@) or a discussion (#).
 */
public enum ContentType {
    TEXT,
    CHANG_LINE,
    GAME,
    FRIEND,
    DISCUSSION
}
