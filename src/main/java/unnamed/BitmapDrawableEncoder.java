package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes {@link BitmapDrawable BitmapDrawables} to a file by passing their
 * {@link Bitmap Bitmaps} to a wrapped encoder.
 */
public class BitmapDrawableEncoder implements zu<BitmapDrawable> {
    public final yw bitmapPool;
    public final zu<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(yw bitmapPool, zu<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @NonNull
    @Override
    public qu b(@NonNull wu options) {
        // Returns whatever the wrapped Bitmap encoder returns for these options.
        return bitmapEncoder.b(options);
    }

    @Override
    public boolean a(@NonNull pw<BitmapDrawable> data, @NonNull File file, @NonNull wu options) {
        // Only the drawable's Bitmap is written. It is wrapped with bitmapPool in ez so the Bitmap
        // encoder gets the type it accepts.
        return bitmapEncoder.a(new ez(data.get().getBitmap(), bitmapPool), file, options);
    }
}
