/*
 * Builds a Content for a drawable and layer; implementations may return null instead.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

public interface ContentFactory {
    @Nullable
    Content createContent(
        LottieDrawable drawable, BaseLayer layer);
}
