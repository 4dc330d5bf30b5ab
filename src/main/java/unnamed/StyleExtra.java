package unnamed;

/**
 * Extra data of an inline style of the rich topic editor; its callers use it only as a type.
 */
public interface StyleExtra {
}
