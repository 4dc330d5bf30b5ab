package unnamed;

/**
 * The binding of one list row, as an ItemBindingFactory builds it; its callers use it only as a
 * type.
 */
public interface RowBinding {
}
