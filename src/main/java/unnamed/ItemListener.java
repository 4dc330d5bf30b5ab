package unnamed;

/**
 * Listener side of a GameItemAdapter; the adapter names it only as a type.
 */
public interface ItemListener {
}
