package unnamed;

/**
 * A profile tag shown under a user's name.
 */
public enum PropertyLabel {
    MOLA_ID,
    ADDRESS,
    CONSTELLATION
}
