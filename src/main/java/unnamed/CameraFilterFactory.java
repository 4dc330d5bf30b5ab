package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

/**
 * Interface for factory class that returns a {@link CameraFilter} for the specific {@link
 * CameraInfo}.
 */
@RequiresApi(21)
public interface CameraFilterFactory {

    /**
     * Returns a {@link CameraFilter} for the given {@link CameraInfo}, or null.
     */
    @Nullable
    CameraFilter create(@NonNull CameraInfo cameraInfo, @NonNull Context context);

    /**
     * Returns null for every camera.
     */
    CameraFilterFactory NONE = (cameraInfo, context) -> null;
}
