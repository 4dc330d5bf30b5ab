/*
 * Creates an ImageWriter through the three-argument newInstance(Surface, int, int), which is
 * looked up by reflection once when the class loads. Access or invocation failures, and an API
 * level below 26, end in a RuntimeException.
 */
package unnamed;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(26)
public final class ImageWriterCompat {
    public static Method newInstanceMethod = null;

    static {
        try {
            Class<ImageWriter> imageWriterClass = ImageWriter.class;
            // If the method is absent, the exception is swallowed and newInstanceMethod stays
            // null.
            newInstanceMethod = imageWriterClass.getMethod("newInstance", Surface.class, Integer.TYPE, Integer.TYPE);
        } catch (NoSuchMethodException exception) {
            /* eat */
        }
    }

    @NonNull
    public static ImageWriter newInstance(@NonNull Surface surface, @IntRange(from = 1) int maxImages, int imageFormat) {
        ReflectiveOperationException exception = null;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // The method is static, so the receiver is null, and the int arguments are boxed
                // for invoke. checkNotNull throws if the call returns null.
                Object obj = Preconditions.checkNotNull(newInstanceMethod.invoke(null, surface, maxImages, imageFormat));
                return (ImageWriter) obj;
            } catch (IllegalAccessException exception2) {
                exception = exception2;
            } catch (InvocationTargetException exception3) {
                exception = exception3;
            }
        }
        // Reached when the SDK check fails, leaving the cause null, or when the reflective call
        // threw, in which case that exception becomes the cause.
        RuntimeException runtimeException = new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", exception);
        throw runtimeException;
    }
}
