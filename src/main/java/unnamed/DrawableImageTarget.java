/*
 * Shows a loaded Drawable by handing it, null included, straight to setImageDrawable on the
 * wrapped ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageTarget extends ImageTarget<Drawable> {

    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void showDrawable(@Nullable Drawable resource) {
        view.setImageDrawable(resource);
    }
}
