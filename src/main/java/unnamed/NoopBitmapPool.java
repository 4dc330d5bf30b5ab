package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

/**
 * A bitmap pool that keeps nothing: Glide's {@link BitmapPoolAdapter}, which recycles what it is
 * given and makes a new bitmap for each get. The builder takes it when the pool's size is zero.
 */
public class NoopBitmapPool extends BitmapPoolAdapter {
}
