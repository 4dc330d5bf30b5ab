package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The kind of an upload from its file name: "gif", "static_image" (other pictures), "video", or
 * else the lower-case extension itself ("" when there is none).
 */
public class FileExtensionUtils {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "mov", "3gp", "avi", "mkv", "webm", "m4v");

    public static String getMediaType(String path) {
        String ext = "";
        if (path != null) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
        if (ext.equals("gif")) {
            return "gif";
        }
        if (IMAGES.contains(ext)) {
            return "static_image";
        }
        if (VIDEOS.contains(ext)) {
            return "video";
        }
        return ext;
    }

    public static String getExtension(String path) {
        return getMediaType(path);
    }
}
