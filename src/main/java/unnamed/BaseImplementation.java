package unnamed;

/**
 * Base implementation that ExtendedImplementation extends without adding members.
 */
public class BaseImplementation {
}
