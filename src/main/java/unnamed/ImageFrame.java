package unnamed;

/**
 * The description of one frame of an {@link ImageFrameSource}.
 */
public interface ImageFrame {
}
