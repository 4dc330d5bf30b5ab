package unnamed;

/**
 * Subtype of wy3 that adds no members of its own.
 */
public interface GenericBindable<T> extends wy3<T> {

}
