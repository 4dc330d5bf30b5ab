package unnamed;

/**
 * An image from the camera, whose writable copy an image writer asks for.
 */
public interface ImageProxy {
    /** A copy of the image that a writer may keep and close. */
    ImageInfo getImageInfoCopy();
}
