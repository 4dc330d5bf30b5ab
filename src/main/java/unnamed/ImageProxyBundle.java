package unnamed;

import java.util.List;

/**
 * The images of a capture, by capture id.
 */
public interface ImageProxyBundle {
    /** The image of capture {@code captureId}, once it is there. */
    ListenableFuture<CameraImageProxy> a(int captureId);

    /** The capture ids that the bundle holds. */
    List<Integer> b();
}
