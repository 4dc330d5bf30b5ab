/*
 * Abstract callbacks for a display's lifecycle and changes; attach and detach are marked to run on
 * the main thread, while scale changes and transforms carry no thread annotation.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.Display;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
abstract public class DisplayCallback {
    abstract public void onScaleChanged(float scale);

    @MainThread
    @SuppressLint({"MissingPermission", "WrongConstant"})
    abstract public void onDisplayAttached(@NonNull DisplayOwner.Session wallpaper, @NonNull ViewPortConfig config, @NonNull Display display);

    @MainThread
    abstract public void onDisplayDetached();

    abstract public void onTransform(TransformMatrix matrix, float mx, float my);
}
