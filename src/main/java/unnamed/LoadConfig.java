package unnamed;

/**
 * The settings of image loads.
 */
public interface LoadConfig {

    /** Identifies one load, so that equal loads can share a result. */
    interface CacheKey {
    }
}
