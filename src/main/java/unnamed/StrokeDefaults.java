/*
 * Subclass of ShapeContentBase that adds no fields or methods of its own.
 */
package unnamed;

public class StrokeDefaults extends ShapeContentBase {
}
