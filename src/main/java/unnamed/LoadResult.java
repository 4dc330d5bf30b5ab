package unnamed;

/**
 * What a {@link ResourceLoader} loaded for an id.
 */
public interface LoadResult {
}
