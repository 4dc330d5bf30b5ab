package unnamed;

/**
 * What is recorded of one view in a ViewRegistry.
 */
public interface ViewInfo {
}
