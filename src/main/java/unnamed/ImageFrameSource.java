/*
 * Declares a Surface-backed source of image frames: callers read its format, plane count and size,
 * fetch frames as ImageFrame directly or as a copy, and register a listener that runs on a chosen
 * executor.
 */
package unnamed;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RequiresApi(21)
public interface ImageFrameSource {

   @Nullable
   Surface getSurface();

   int getFormat();

   int getPlaneCount();

   @Nullable
   ImageFrame getImageInfo();

   @Nullable
   ImageFrame getImageInfoCopy();

   int getHeight();

   int getWidth();

   void close();

   void flushImage();

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
   interface OnImageAvailableListener {
      /**
       * The callback receives the source itself, not a frame.
       */
      void onImageAvailable(@NonNull ImageFrameSource image);
   }

   void setOnImageAvailableListener(@NonNull OnImageAvailableListener listener, @NonNull Executor executor);
}
