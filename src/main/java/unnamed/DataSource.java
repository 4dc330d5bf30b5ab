package unnamed;

/**
 * Records where loaded data came from, remote or one of the local or cache tiers.
 */
public enum DataSource {
    /**
     * Data was loaded locally on the device.
     */
    LOCAL,
    /**
     * Data was retrieved from a remote source.
     */
    REMOTE,
    /**
     * Data was retrieved from the disk cache.
     */
    DATA_DISK_CACHE,
    /**
     * Resource data was retrieved from the disk cache.
     */
    RESOURCE_DISK_CACHE,
    /**
     * Data was retrieved from the memory cache.
     */
    MEMORY_CACHE
}
