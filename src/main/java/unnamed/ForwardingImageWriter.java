package unnamed;

/**
 * Writes images by handing them on to another writer, its delegate.
 */
public abstract class ForwardingImageWriter {
    /** The writer that images are handed on to; null until one is set. */
    public volatile ForwardingImageWriter delegate;

    /** Writes {@code image}. */
    public abstract void write(ImageInfo image);

    /** Frees what the writer holds. */
    public abstract void release();

    /** The image that is written for {@code imageProxy}, or null if it has none. */
    public abstract ImageInfo getImageInfo(ImageProxy imageProxy);

    /**
     * Hands {@code image} on to the delegate. The future succeeds once the delegate has taken
     * it, and fails with what the delegate threw, or with IllegalStateException when there is
     * no delegate.
     */
    public ListenableFuture<Void> getWriteFuture(ImageInfo image) {
        ForwardingImageWriter target = delegate;
        return FutureUtils.run(() -> {
            if (target == null) {
                throw new IllegalStateException("No writer to hand the image on to");
            }
            target.write(image);
        });
    }
}
