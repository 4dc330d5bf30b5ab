package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A resource wrapping a {@link android.graphics.Bitmap} that is returned to a {@link BitmapPool} on
 * {@link #recycle()}.
 *
 * @see Initializable 
 * @see BitmapPool#put
 */
public class BitmapResource implements Resource<Bitmap>, Initializable {

  @NonNull
  public final Bitmap bitmap;
  @NonNull
  public final BitmapPool pool;

  /**
   * Returns a new {@link BitmapResource} wrapping the given {@link Bitmap} if the {@link Bitmap} is non-null and return null if the given {@link Bitmap} is null.
   *
   * @param bitmap A {@link Bitmap}.
   * @param bitmapPool A non-null {@link BitmapPool} to use to recycle the {@link Bitmap} when it is no longer used.
   */
  @Nullable
  public static BitmapResource wrap(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
    // A null bitmap gives a null resource instead of an exception.
    if (bitmap == null) {
      return null;
    } else {
      return new BitmapResource(bitmap, bitmapPool);
    }
  }

  /**
   * Constructor for BitmapResource.
   * @param bitmap A {@link Bitmap}. Must not be null.
   * @param bitmapPool A {@link BitmapPool} to use to recycle the {@link Bitmap}. Must not be null.
   */
  public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
    // Both arguments are checked up front, so get() and recycle() never see null.
    this.bitmap = GlidePreconditions.checkNotNull(bitmap, "Bitmap must not be null");
    this.pool = GlidePreconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
  }

  @NonNull
  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @Override
  @NonNull
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public int getSize() {
    // Reports the bitmap's byte count, which callers can use to size caches.
    return BitmapSizeUtils.getByteCount(bitmap);
  }

  @Override
  public void initialize() {
    // Warms the bitmap for drawing before its first use.
    bitmap.prepareToDraw();
  }

  @Override
  public void recycle() {
    // Hands the bitmap back to the pool for reuse. Callers must not touch it after this.
    pool.put(bitmap);
  }
}
