package unnamed;

/**
 * The {@link Transcoder} for a class into itself: it leaves the resource as it is.
 */
public final class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z> Transcoder<Z, Z> get() {
        return (Transcoder<Z, Z>) INSTANCE;
    }
}
