package unnamed;

/**
 * What is known about an image: its tags and its timestamp.
 */
public interface CameraImageInfo {
    TagBundle a();

    /** Timestamp of the image, in nanoseconds. */
    long d();

    /**
     * Values tagged onto an image, by key.
     */
    interface TagBundle {
        /** The value tagged under {@code key}, or null. */
        Object c(String key);
    }
}
