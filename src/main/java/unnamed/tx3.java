package unnamed;

/**
 * A source that reads ahead into a buffer of its own.
 */
public interface tx3 extends oy3 {
}
