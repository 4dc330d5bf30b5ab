package unnamed;

import android.view.Surface;

/**
 * A request for a surface to draw camera frames into.
 */
public final class SurfaceRequestInfo {
    private SurfaceRequestInfo() {
    }

    /**
     * What became of a surface that was provided: a result code and the surface.
     */
    public abstract static class Result {
        public abstract int resultCode();

        public abstract Surface surface();
    }
}
