package unnamed;

/**
 * Takes the camera's images and hands them to an analyzer. Subclasses choose which images are
 * analyzed: {@link #b} takes them from the reader, {@link #k} decides on each, {@link #e} drops
 * what they keep.
 */
public abstract class ImageAnalysisAbstractAnalyzer {
    /** Whether images are analyzed; when false, subclasses drop them. */
    public volatile boolean h = true;
    /** Receives the images to analyze, and closes each when done; null until one is set. */
    public volatile Analyzer analyzer;

    /** Takes the next image from {@code imageReader}, or null. */
    public abstract CameraImageProxy b(ImageReaderProxy imageReader);

    /** Drops the images that are kept for later. */
    public abstract void e();

    /** Decides what to do with {@code image}, which has just come in. */
    public abstract void k(CameraImageProxy image);

    /**
     * Hands {@code image} to the analyzer. The future succeeds once the analyzer has returned,
     * and fails with what it threw, or with IllegalStateException when no analyzer is set.
     */
    public ListenableFuture<Void> c(CameraImageProxy image) {
        Analyzer current = analyzer;
        return FutureUtils.run(() -> {
            if (current == null) {
                throw new IllegalStateException("No analyzer is set");
            }
            current.analyze(image);
        });
    }

    /**
     * Analyzes images; closes each image when done with it.
     */
    public interface Analyzer {
        void analyze(CameraImageProxy image);
    }
}
