package unnamed;

/**
 * Interface for filtering timestamps.
 */
public interface TimestampFilter {
    /**
     * Determine if the timestamp satisfies the filter.
     *
     * @param timestamp timestamp to be filtered on.
     * @return true if the timestamp satisfies the filter otherwise return false.
     */
    boolean accept(long timestamp);
}
