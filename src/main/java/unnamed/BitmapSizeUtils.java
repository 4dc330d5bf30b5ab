package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

/**
 * Bitmap size helpers, handed on to Glide's {@link Util}.
 */
public final class BitmapSizeUtils {

    private BitmapSizeUtils() {
    }

    /**
     * True when both sizes are above zero or are Integer.MIN_VALUE, the "original size" marker.
     */
    public static boolean isValidSize(int width, int height) {
        return Util.isValidDimensions(width, height);
    }

    /** The bytes the bitmap's pixels take. */
    public static int getByteCount(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}
