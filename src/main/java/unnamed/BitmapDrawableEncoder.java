package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import java.io.File;

/**
 * Writes {@link BitmapDrawable BitmapDrawables} to a file by passing their
 * {@link Bitmap Bitmaps} to a wrapped encoder.
 */
public class BitmapDrawableEncoder implements LoadedResourceEncoder<BitmapDrawable> {
    public final BitmapPool bitmapPool;
    public final LoadedResourceEncoder<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, LoadedResourceEncoder<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @NonNull
    @Override
    public EncodeStrategy b(@NonNull Options options) {
        // Returns whatever the wrapped Bitmap encoder returns for these options.
        return bitmapEncoder.b(options);
    }

    @Override
    public boolean a(@NonNull LoadedResource<BitmapDrawable> data, @NonNull File file, @NonNull Options options) {
        // Only the drawable's Bitmap is written. It is wrapped with bitmapPool in PooledBitmapResource so the Bitmap
        // encoder gets the type it accepts.
        return bitmapEncoder.a(new PooledBitmapResource(data.get().getBitmap(), bitmapPool), file, options);
    }
}
