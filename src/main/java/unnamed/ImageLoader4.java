package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;

/**
 * The loader of {@link ImageLoader} under the names the lists and screens use, with their bitmap
 * shapes:
 * - load / loadImage / loadInto / loadBitmapWithPlaceholder: as ImageLoader.loadBitmap, with an
 *   optional placeholder; loadImage(context, url, view, placeholder) puts the image in directly;
 *   load with a placeholder keeps the picture's ratio at the view's width;
 * - crop by ratio bounds (cropBitmap, cropByRatio, cropToRatio, clampAspectRatio, scale,
 *   scaleBitmap(b, min, max)), landscape 16:9 (toLandscape), portrait 3:4 (cropPortrait,
 *   toPortrait), rounded corners (roundCorners, roundBitmap, toRoundBitmap), circle
 *   (processAvatarBitmap), a blurred crop (blur);
 * - the rest fit a bitmap to the screen width for display;
 * - isLongImage (and isPlaceholder, isValid, which the lists use for their "long image" label):
 *   taller than three times its width; isEmptyBitmap: null or without pixels; isGif: decoded from
 *   a .gif source by this loader.
 */
public class ImageLoader4 extends ImageLoader {

    public static void load(Context context, String url, ImageView view, BitmapCallback callback) {
        into(context, url, view, callback, 0);
    }

    /** As load, and the view's height follows the picture's width-to-height ratio at the view's width. */
    public static void load(Context context, String url, ImageView view, BitmapCallback callback, int placeholder) {
        view.setAdjustViewBounds(true);
        into(context, url, view, callback, placeholder);
    }

    public static void loadImage(Context context, String url, ImageView view, BitmapCallback callback) {
        into(context, url, view, callback, 0);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        into(context, url, view, null, placeholder);
    }

    public static void loadInto(Context context, String url, ImageView view, BitmapCallback callback) {
        into(context, url, view, callback, 0);
    }

    public static void loadInto(Context context, String url, ImageView view, BitmapCallback callback, int placeholder) {
        into(context, url, view, callback, placeholder);
    }

    public static void loadBitmapWithPlaceholder(Context context, String url, ImageView view, BitmapCallback callback, int placeholder) {
        into(context, url, view, callback, placeholder);
    }

    /** A frame near the start of a local or http(s) video, or null when it cannot be read. */
    public static Bitmap getVideoThumbnail(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean isLongImage(Bitmap bitmap) {
        return bitmap != null && bitmap.getHeight() > bitmap.getWidth() * 3;
    }

    public static boolean isPlaceholder(Bitmap bitmap) {
        return isLongImage(bitmap);
    }

    public static boolean isValid(Bitmap bitmap) {
        return isLongImage(bitmap);
    }

    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    public static boolean isGif(Bitmap bitmap) {
        return bitmap != null && GIF_BITMAPS.contains(bitmap);
    }

    public static Bitmap cropBitmap(Bitmap bitmap, double minRatio, double maxRatio) {
        return cropRatio(bitmap, minRatio, maxRatio);
    }

    public static Bitmap cropByRatio(Bitmap bitmap, double minRatio, double maxRatio) {
        return cropRatio(bitmap, minRatio, maxRatio);
    }

    public static Bitmap cropToRatio(Bitmap bitmap, double minRatio, double maxRatio) {
        return cropRatio(bitmap, minRatio, maxRatio);
    }

    public static Bitmap clampAspectRatio(Bitmap bitmap, double minRatio, double maxRatio) {
        return cropRatio(bitmap, minRatio, maxRatio);
    }

    public static Bitmap scale(Bitmap bitmap, double minRatio, double maxRatio) {
        return cropRatio(bitmap, minRatio, maxRatio);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, double minRatio, double maxRatio) {
        return cropRatio(bitmap, minRatio, maxRatio);
    }

    /** Cropped as cropRatio, then blurred by shrinking to an eighth and scaling back smoothly. */
    public static Bitmap blur(Bitmap bitmap, double minRatio, double maxRatio) {
        Bitmap cropped = cropRatio(bitmap, minRatio, maxRatio);
        if (cropped == null) {
            return null;
        }
        Bitmap small = Bitmap.createScaledBitmap(cropped, Math.max(1, cropped.getWidth() / 8), Math.max(1, cropped.getHeight() / 8), true);
        return Bitmap.createScaledBitmap(small, cropped.getWidth(), cropped.getHeight(), true);
    }

    public static Bitmap toLandscape(Bitmap bitmap) {
        return cropLandscape(bitmap);
    }

    public static Bitmap cropPortrait(Bitmap bitmap) {
        return cropRatio(bitmap, 3 / 4.0, 3 / 4.0);
    }

    public static Bitmap toPortrait(Bitmap bitmap) {
        return cropPortrait(bitmap);
    }

    public static Bitmap roundCorners(Bitmap bitmap) {
        return clip(bitmap, SizeUtils.dp2px(8));
    }

    public static Bitmap roundBitmap(Bitmap bitmap) {
        return roundCorners(bitmap);
    }

    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        return roundCorners(bitmap);
    }

    public static Bitmap processAvatarBitmap(Bitmap bitmap) {
        return toCircle(bitmap);
    }

    public static Bitmap processBitmap(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap processBackgroundBitmap(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap processThumbnail(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap processCover(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap toVideoCover(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap transformBitmap(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap transform(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap convertBitmap(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap toDisplayBitmap(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap prepareBitmap(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap) {
        return fitScreen(bitmap);
    }
}
