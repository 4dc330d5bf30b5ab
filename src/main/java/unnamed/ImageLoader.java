package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Image loading on Glide, and the bitmap shaping done once a bitmap has arrived:
 * - loadImage(view, url, placeholder) / image(...): the data-binding form, the image straight into
 *   the view (placeholder 0 means none);
 * - loadBitmap and its kin: the full-size bitmap goes into the view and is then handed to the
 *   callback, which usually sets a shaped copy;
 * - cropRatio: crops to a width / height ratio between two bounds (a tall image keeps its top);
 *   cropLandscape 16:9, toCircle a centred circle, toBackground fitted to the screen width.
 *
 * The names that the lists and screens use, with their bitmap shapes:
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
public class ImageLoader {

    /** Bitmaps that were decoded from a GIF source (the first frame), for isGif. */
    static final Set<Bitmap> GIF_BITMAPS = Collections.newSetFromMap(new WeakHashMap<>());

    public static void loadImage(ImageView view, String url, int placeholder) {
        RequestBuilder<?> request = Glide.with(view).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(view);
    }

    public static void image(ImageView view, String url, int placeholder) {
        loadImage(view, url, placeholder);
    }

    public static void loadBitmap(Context context, String url, ImageView view, BitmapCallback callback) {
        into(context, url, view, callback, 0);
    }

    public static void loadAvatar(Context context, String url, ImageView view, BitmapCallback callback) {
        into(context, url, view, callback, 0);
    }

    public static void loadBackground(Context context, String url, ImageView view, BitmapCallback callback, int placeholder) {
        into(context, url, view, callback, placeholder);
    }

    /** Loads url at its own size into view (showing placeholder meanwhile), then calls back. */
    static void into(Context context, String url, ImageView view, BitmapCallback callback, int placeholder) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url).override(Target.SIZE_ORIGINAL);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        final boolean gif = isGifUrl(url);
        request.into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                if (resource != null) {
                    if (gif) {
                        GIF_BITMAPS.add(resource);
                    }
                    if (callback != null) {
                        callback.onBitmapLoaded(resource);
                    }
                }
            }
        });
    }

    static boolean isGifUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".gif");
    }

    /**
     * Crops so that width / height lies within [minRatio, maxRatio]: a too-tall bitmap keeps its
     * full width and its top, a too-wide one its full height and its centre. Null stays null.
     */
    public static Bitmap cropRatio(Bitmap bitmap, double minRatio, double maxRatio) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        double ratio = (double) w / h;
        if (ratio < minRatio) {
            return Bitmap.createBitmap(bitmap, 0, 0, w, Math.max(1, (int) Math.round(w / minRatio)));
        }
        if (ratio > maxRatio) {
            int newWidth = Math.max(1, (int) Math.round(h * maxRatio));
            return Bitmap.createBitmap(bitmap, (w - newWidth) / 2, 0, newWidth, h);
        }
        return bitmap;
    }

    public static Bitmap cropLandscape(Bitmap bitmap) {
        return cropRatio(bitmap, 16 / 9.0, 16 / 9.0);
    }

    /** A centred square of the bitmap, drawn as a circle on a transparent ground. */
    public static Bitmap toCircle(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        return clip(square, size / 2f);
    }

    public static Bitmap toBackground(Bitmap bitmap) {
        return fitScreen(bitmap);
    }

    /** Scaled down, keeping its ratio, to the screen width when wider; otherwise unchanged. */
    static Bitmap fitScreen(Bitmap bitmap) {
        int max = ScreenUtils.getScreenWidth();
        if (bitmap == null || max <= 0 || bitmap.getWidth() <= max) {
            return bitmap;
        }
        int height = Math.max(1, (int) ((long) bitmap.getHeight() * max / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, max, height, true);
    }

    /** The bitmap with its corners rounded by radius pixels. */
    static Bitmap clip(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }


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
