package unnamed;

/**
 * The transform handed to DisplayCallback.onTransform.
 */
public interface TransformMatrix {
}
