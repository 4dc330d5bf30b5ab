package unnamed;

/**
 * What a reward or punishment applies to: the whole user account, or one circle (businessId is
 * then the circle id).
 */
public enum BusinessType {
    USER,
    CIRCLE
}
