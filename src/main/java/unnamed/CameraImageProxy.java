package unnamed;

/**
 * An image from the camera, which its holder must close.
 */
public interface CameraImageProxy extends AutoCloseable {
    CameraImageInfo G();

    /** Frees the image; it may not be used afterwards. */
    @Override
    void close();
}
