package unnamed;

/**
 * The key that an ItemStore files items under; used only as a type.
 */
public interface ItemKey {
}
