package unnamed;

/**
 * Base of the stroke contents.
 */
public abstract class ShapeContentBase {
}
