package unnamed;

import androidx.annotation.Nullable;

import android.graphics.PointF;

/**
 * A point animation whose x and y take separate value callbacks.
 */
public interface PathAnimation {
    void setXValueCallback(@Nullable LottieValueCallback<PointF> callback);

    void setYValueCallback(@Nullable LottieValueCallback<PointF> callback);
}
