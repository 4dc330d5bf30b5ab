package unnamed;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide's {@link ImageViewTarget}: shows each loaded resource in the image view through
 * showDrawable.
 */
public abstract class ImageTarget<Z> extends ImageViewTarget<Z> {

    public ImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(@Nullable Z resource) {
        showDrawable(resource);
    }

    public abstract void showDrawable(@Nullable Z resource);
}
