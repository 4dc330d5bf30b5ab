package unnamed;

/**
 * The remote service a data source delegates to.
 */
public interface SourceDelegate {
}
