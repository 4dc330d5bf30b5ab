package unnamed;

/**
 * The processing that an output is set up with, handed to its listener once configured.
 */
public interface ImageBundle {
}
