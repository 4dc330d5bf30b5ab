package unnamed;

import com.luck.picture.lib.style.PictureSelectorUIStyle;

/**
 * Look of the media picker opened from a circle: the library's dark "new" style.
 */
public class SelectorStyleProvider {

    public static PictureSelectorUIStyle create() {
        return PictureSelectorUIStyle.ofNewStyle();
    }
}
