package unnamed;

/**
 * The media picker as most screens name it; see {@link PictureSelector}.
 */
public class MediaPicker extends PictureSelector {

    MediaPicker(com.luck.picture.lib.PictureSelector selector) {
        super(selector);
    }
}
