package unnamed;

import com.luck.picture.lib.style.PictureSelectorUIStyle;

/**
 * Look of the media picker when posting a topic: the library's dark "new" style.
 */
public class PickerStyleFactory {

    public static PictureSelectorUIStyle create() {
        return PictureSelectorUIStyle.ofNewStyle();
    }
}
