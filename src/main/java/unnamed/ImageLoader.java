package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.Collections;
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
}
