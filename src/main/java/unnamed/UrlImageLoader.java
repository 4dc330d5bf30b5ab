/*
 * Contract for loading an image from a URL string into an ImageView, with separate entries for
 * circle, long and GIF images. The long-image entry also takes a SubsamplingScaleImageView and an
 * ImageConfig, which are not marked non-null.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public interface UrlImageLoader {

    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void loadCircleImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void loadLongImage(@NonNull Context context, @NonNull String imageUrl, @NonNull ImageView imageView, SubsamplingScaleImageView bigImageView, ImageConfig imageConfig);

    void loadGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

}
