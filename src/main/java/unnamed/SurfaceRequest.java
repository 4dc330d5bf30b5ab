package unnamed;

import android.graphics.Rect;

/**
 * A request for a surface to draw camera frames into.
 */
public final class SurfaceRequest {
    private SurfaceRequest() {
    }

    /**
     * How the frames are to be shown: the crop rect, the rotation in degrees and the target
     * rotation.
     */
    public abstract static class g {
        public abstract Rect a();

        public abstract int b();

        public abstract int c();
    }
}
