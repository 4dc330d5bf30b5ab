/*
 * Holds a thumbnail's size, path and URL, and a bitmap that can be attached later.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ThumbnailInfo {
    public final int width;
    public final int height;
    public final String path;
    public final String url;

    /**
     * Null until setBitmap is called, and it can be set back to null.
     */
    @Nullable
    public Bitmap bitmap;

    /**
     * Width, height, path and URL are fixed once set here.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ThumbnailInfo(int width, int height, String path, String url, String placeholderPath) {
        this.width = width;
        this.height = height;
        this.path = path;
        this.url = url;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
