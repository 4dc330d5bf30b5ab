package unnamed;

/**
 * How an {@link UrlImageLoader} shows a long image.
 */
public interface ImageConfig {
}
