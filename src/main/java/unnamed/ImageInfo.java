package unnamed;

/**
 * An image as an image writer handles it; its holder must close it.
 */
public interface ImageInfo {
    /** Frees the image. */
    void close();
}
