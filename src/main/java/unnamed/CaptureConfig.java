package unnamed;

/**
 * A capture configuration; made by its builder {@code CaptureConfig.a}, whose g()
 * builds it.
 */
public final class CaptureConfig {

    /**
     * Builder of a CaptureConfig.
     */
    public static final class a {

        /** Builds the configuration. */
        public CaptureConfig g() {
            return new CaptureConfig();
        }
    }
}
