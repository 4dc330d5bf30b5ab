package unnamed;

import java.util.List;

/**
 * The images of a capture, by capture id.
 */
public interface y5 {
    /** The image of capture {@code captureId}, once it is there. */
    i60<s3> a(int captureId);

    /** The capture ids that the bundle holds. */
    List<Integer> b();
}
