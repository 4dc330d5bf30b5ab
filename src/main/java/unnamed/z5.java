package unnamed;

/**
 * Gives the images that the camera delivers.
 */
public interface z5 {
    /** Takes the newest image and drops the older ones; null if there is none. */
    s3 b();
}
