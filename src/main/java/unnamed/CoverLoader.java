package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads video covers into their views through Glide, with a placeholder shown until the cover
 * arrives.
 */
public class CoverLoader {

    private static final CoverLoader INSTANCE = new CoverLoader();

    public static CoverLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }
}
