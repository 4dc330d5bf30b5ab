/*
 * Wraps one Glide RequestBuilder so callers can chain placeholder and then call into on the same
 * object.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * One Glide image request from {@link GlideHelper#load}: a placeholder, then into(view).
 */
public class GlideRequestBuilder {

    private RequestBuilder<Drawable> request;

    GlideRequestBuilder(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    public GlideRequestBuilder placeholder(int resourceId) {
        // Glide's placeholder returns the builder to keep using, so it is stored back here.
        request = request.placeholder(resourceId);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
