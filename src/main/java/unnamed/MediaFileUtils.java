package unnamed;

/**
 * The kind of a picked media file from its MIME type.
 */
public class MediaFileUtils {
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
