package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A bitmap as a {@link LoadedResource} resource, with the {@link BitmapPool} pool it belongs to.
 */
public class PooledBitmapResource implements LoadedResource<Bitmap> {
    @NonNull
    public final Bitmap bitmap;
    @NonNull
    public final BitmapPool bitmapPool;

    public PooledBitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        this.bitmap = GlidePreconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = GlidePreconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }
}
