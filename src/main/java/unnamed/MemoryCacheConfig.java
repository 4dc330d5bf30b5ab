package unnamed;

/**
 * The settings of the image loader that its Builder collects. The builder offers no setting yet,
 * so build gives the defaults.
 */
public final class MemoryCacheConfig {

    public MemoryCacheConfig(Builder builder) {
    }

    /**
     * Collects the settings; build makes the config.
     */
    public static final class Builder {
        public MemoryCacheConfig build() {
            return new MemoryCacheConfig(this);
        }
    }
}
