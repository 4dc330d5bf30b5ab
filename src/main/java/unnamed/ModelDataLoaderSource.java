package unnamed;

/**
 * What a {@link ModelDataLoaderFactory} factory builds its loaders from.
 */
public interface ModelDataLoaderSource {
}
