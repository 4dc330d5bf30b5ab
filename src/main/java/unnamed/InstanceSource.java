package unnamed;

/**
 * A data source that a repository reads through (no calls of its own yet).
 */
public interface InstanceSource {
}
