package unnamed;

/**
 * How precise a game version's release time is: a quarter, a month, or (any other value) a day.
 */
public enum ReleaseTimeType {
    Q1,
    Q2,
    Q3,
    Q4,
    MONTH
}
