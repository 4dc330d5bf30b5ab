package unnamed;

/**
 * The parsed description of one layer, as a layer is built from it.
 */
public interface LayerModel {
}
