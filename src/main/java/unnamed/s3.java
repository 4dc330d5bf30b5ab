package unnamed;

/**
 * An image from the camera, which its holder must close.
 */
public interface s3 extends AutoCloseable {
    r3 G();

    /** Frees the image; it may not be used afterwards. */
    @Override
    void close();
}
