package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Base for bitmap transforms. It resolves the target size, supplies the pool and wraps the result
 * in a resource.
 */
public abstract class BitmapTransformation implements ResourceTransformation<Bitmap> {

    @NonNull
    @Override
    public final Resource<Bitmap> transform(
            @NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // As the message states, sizes at or below zero fail unless they are the original-size
        // marker.
        if (!BitmapSizeUtils.isValidSize(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
 
        BitmapPool bitmapPool = GlideHelper.get(context).getBitmapPool();
        Bitmap inBitmap = resource.get();
        // Integer.MIN_VALUE keeps the source dimension. For example, a 400x300 bitmap with
        // outWidth MIN_VALUE and outHeight 150 is transformed at 400x150.
        if (outWidth == Integer.MIN_VALUE) {
            outWidth = inBitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            outHeight = inBitmap.getHeight();
        }

        Bitmap outBitmap = transform(bitmapPool, inBitmap, outWidth, outHeight);

        final Resource<Bitmap> result;
        // If the subclass returns the same bitmap, the given resource is returned as is. Any new
        // bitmap is wrapped together with the pool.
        if (inBitmap.equals(outBitmap)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(outBitmap, bitmapPool);
        }

        return result;
    }

    /**
     * Returns a {@link Bitmap} containing the transformed data from toTransform.
     *
     * @param pool A {@link BitmapPool} that can be used to obtain the {@link Bitmap} returned by this
     *     method.
     * @param toTransform The {@link Bitmap} to transform.
     * @param outWidth The target width, already replaced by the source width if it was
     *     {@code Integer.MIN_VALUE}.
     * @param outHeight The target height, already replaced by the source height if it was
     *     {@code Integer.MIN_VALUE}.
     * @see #transform(Context, Resource, int, int)
     */
    public abstract Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);
}
