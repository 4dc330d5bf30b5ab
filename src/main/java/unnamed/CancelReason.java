package unnamed;

/**
 * Why a user cancels the account.
 */
public enum CancelReason {
    MULTIPLE_ACCOUNTS,
    DONT_USE,
    OTHER
}
