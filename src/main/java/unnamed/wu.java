package unnamed;

/**
 * The options of a load, under the name its callers use.
 */
public interface wu {
}
