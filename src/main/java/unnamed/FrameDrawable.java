package unnamed;

import android.graphics.Bitmap;

/**
 * A drawable made of frames, whose first frame can be prepared for drawing.
 */
public interface FrameDrawable {
    Bitmap getFrameBitmap();
}
