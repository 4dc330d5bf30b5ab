package unnamed;

/**
 * One item kept in an ItemStore; used only as a type.
 */
public interface StoredItem {
}
