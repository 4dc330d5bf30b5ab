package unnamed;

/**
 * How an {@link ImageLoader3} shows a long image.
 */
public interface ImageConfig {
}
