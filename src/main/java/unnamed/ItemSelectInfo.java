package unnamed;

/**
 * What was picked in a picker, handed to an OnItemSelectListener; used only as a type.
 */
public interface ItemSelectInfo {
}
