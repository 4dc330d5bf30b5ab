/*
 * Callbacks reporting the provided Surface with its image format, the selected output size, and
 * the configured output bundle.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public interface SurfaceOutputListener {
    void onSurfaceProvided(@NonNull Surface surface, int imageFormat);

    void onResolutionSelected(@NonNull Size size);

    void onOutputConfigured(@NonNull ImageBundle outputProcessing);
}
