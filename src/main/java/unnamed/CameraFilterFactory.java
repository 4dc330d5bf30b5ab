package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraInfo;

/**
 * Interface for factory class that returns an {@link a5} for the specific {@link
 * CameraInfo}.
 */
@RequiresApi(21)
public interface CameraFilterFactory {

    /**
     * Returns an {@link a5} for the given {@link CameraInfo}, or null.
     */
    @Nullable
    a5 create(@NonNull CameraInfo cameraInfo, @NonNull Context context);

    /**
     * Returns null for every camera.
     */
    CameraFilterFactory NONE = (cameraInfo, context) -> null;
}
