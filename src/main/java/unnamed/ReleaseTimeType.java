package unnamed;

/**
 * How precise a game version's release time is: a quarter, a month, or a day (SPECIFIC).
 */
public enum ReleaseTimeType {
    Q1,
    Q2,
    Q3,
    Q4,
    MONTH,
    SPECIFIC;

    /** The text shown after the year of a quarter release, e.g. "Q1". */
    public String getLabel() {
        return name();
    }
}
