/*
 * Reports the outcome of an image save: the saved Uri with EXIF orientation, size and sample size,
 * or the error.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface ImageSaveCallback {

    void onSaved(@NonNull Uri uri, int exifOrientation, int exifWidth, int exifHeight, int sampleSize);
    void onFailed(@NonNull Throwable exception);
}
