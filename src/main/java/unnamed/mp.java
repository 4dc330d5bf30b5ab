package unnamed;

/**
 * A key path as a visitor of the content tree receives it.
 */
public interface mp {
}
