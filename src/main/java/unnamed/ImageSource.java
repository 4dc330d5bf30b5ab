package unnamed;

/**
 * Where an image of a load request comes from.
 */
public interface ImageSource {
}
