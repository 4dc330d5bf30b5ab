package unnamed;

/**
 * Default transition options of the image loader for one resource class; ImageLoaderBuilder keeps
 * them by class.
 */
public interface TranscoderFactory<T, R> {
}
