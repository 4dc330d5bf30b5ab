package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.luck.picture.lib.tools.AttrsUtils;

/**
 * Theme lookups of the picture selector: resolveDrawable gives the drawable that the theme
 * attribute names, or defaultRes when the theme does not set it.
 */
public final class ThemeResolver {

    private ThemeResolver() {
    }

    public static Drawable resolveDrawable(Context context, int attr, int defaultRes) {
        return AttrsUtils.getTypeValueDrawable(context, attr, defaultRes);
    }
}
