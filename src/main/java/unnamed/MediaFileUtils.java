package unnamed;

import java.net.URLConnection;

/**
 * The kind of a picked media file, from the MIME type that its path's name gives.
 */
public class MediaFileUtils {
    public static boolean isImage(String path) {
        String mimeType = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String path) {
        String mimeType = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }
}
