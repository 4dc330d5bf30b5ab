package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link CameraFilter} allows camera with the certain lens facing pass through.
 */
@RequiresApi(21)
public class LensFacingFilter implements CameraFilter {
    public int lensFacing;

    /**
     * Compared with CameraInfoInternal.getLensFacing for each camera.
     */
    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /**
     * Returns only the cameras with the lens facing value that match the constructor parameter.
     *
     * @param cameraInfos the input list of {@link CameraInfo}. Must not be {@code null}.
     * @return the filtered camera list. Won't return {@code null}.
     * @see CameraInfoInternal#getLensFacing()
     */
    @NonNull
    @Override
    public List<CameraInfo> filter(@NonNull List<CameraInfo> cameraInfos) {
        // A new list; the input is left untouched and matching cameras keep their order.
        List<CameraInfo> result = new ArrayList<>();
        for (CameraInfo camera : cameraInfos) {
            // Any entry that is not a CameraInfoInternal throws IllegalArgumentException, even
            // after earlier matches, so no partial result is returned.
            Preconditions.checkArgument(camera instanceof CameraInfoInternal,
                    "The camera info doesn't contain internal implementation.");
            Integer cameraLensFacing = ((CameraInfoInternal) camera).getLensFacing();
            // A camera with no lens facing never matches.
            if (cameraLensFacing != null && cameraLensFacing.intValue() == lensFacing) {
                result.add(camera);
            }
        }
        return result;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
