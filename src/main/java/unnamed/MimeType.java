package unnamed;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * What the media picker lists: all media, images or videos.
 */
public class MimeType {

    public static int ofAll() {
        return PictureMimeType.ofAll();
    }

    public static int ofImage() {
        return PictureMimeType.ofImage();
    }

    public static int ofVideo() {
        return PictureMimeType.ofVideo();
    }
}
