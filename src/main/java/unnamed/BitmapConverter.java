/*
 * Converts thumbnail information into a Bitmap; an implementation may return null instead of a
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapConverter {

    @Nullable
    Bitmap convert(ThumbnailInfo thumbnailInfo);

}
