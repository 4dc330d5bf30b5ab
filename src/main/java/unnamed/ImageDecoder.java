package unnamed;

/**
 * What decodes the image of a load request.
 */
public interface ImageDecoder {
}
