package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A bitmap as a {@link pw} resource, with the {@link yw} pool it belongs to.
 */
public class ez implements pw<Bitmap> {
    @NonNull
    public final Bitmap bitmap;
    @NonNull
    public final yw bitmapPool;

    public ez(@NonNull Bitmap bitmap, @NonNull yw bitmapPool) {
        this.bitmap = Preconditions2.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Preconditions2.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }
}
