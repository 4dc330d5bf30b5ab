package unnamed;

/**
 * An object an {@link ObjectPool} keeps for reuse.
 */
public interface Poolable {
}
