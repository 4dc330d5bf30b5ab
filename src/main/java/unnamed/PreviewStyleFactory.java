package unnamed;

import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * Look of the media preview: the library's default style.
 */
public class PreviewStyleFactory {

    public static PictureParameterStyle defaultStyle() {
        return PictureParameterStyle.ofDefaultStyle();
    }
}
