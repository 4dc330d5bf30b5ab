package unnamed;

import androidx.annotation.Nullable;

/**
 * A null result means no content is created for this layer.
 */
public interface ContentFactory {
    @Nullable
    Content createContent(
        LottieDrawable drawable, BaseLayer layer);
}
