/*
 * Contract for an image source that is set up from a Uri, decodes bitmaps of rectangular regions
 * at a given sample size, reports readiness and can be recycled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface RegionDecoder {
    @NonNull
    Point init(Context context, @NonNull Uri uri) throws Exception;

    @NonNull
    Bitmap decodeRegion(@NonNull Rect rect, int sampleSize);

    boolean isReady();

    void recycle();
}
