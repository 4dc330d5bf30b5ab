package unnamed;

/**
 * An image request, under the name its callers use.
 */
public interface n20 {
}
