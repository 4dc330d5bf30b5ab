package unnamed;

/**
 * Gives the images that the camera delivers.
 */
public interface ImageReaderProxy {
    /** Takes the newest image and drops the older ones; null if there is none. */
    CameraImageProxy b();
}
