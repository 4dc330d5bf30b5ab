package unnamed;

import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * Looks of the media picker and preview: the library's default style, or its dark "new" style.
 */
public class PictureSelectorStyle {

    public static PictureParameterStyle getDefaultStyle() {
        return PictureParameterStyle.ofDefaultStyle();
    }

    public static PictureParameterStyle defaultStyle() {
        return getDefaultStyle();
    }

    public static PictureParameterStyle createStyle() {
        return getDefaultStyle();
    }

    public static PictureParameterStyle getDarkStyle() {
        return PictureParameterStyle.ofNewStyle();
    }
}
