/*
 * Callback with one method that receives a loaded Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
