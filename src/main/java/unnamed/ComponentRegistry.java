package unnamed;

/**
 * The registry of an image loader's components, handed to a ComponentConfigurer.
 */
public interface ComponentRegistry {
}
