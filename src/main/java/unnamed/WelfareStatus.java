package unnamed;

/**
 * State of a welfare (gift) package for the current user: to reserve, reserved, claimable,
 * claimed, not yet open, expired, or none left.
 */
public enum WelfareStatus {
    SUBSCRIPTION,
    SUBSCRIBED,
    RECEIVING,
    RECEIVED,
    NOT_STARTED,
    EXPIRED,
    NO_LEFT
}
