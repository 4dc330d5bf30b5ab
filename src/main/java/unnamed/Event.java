package unnamed;

/**
 * An event that a BaseObserver receives; its callers use it only as a type.
 */
public interface Event {
}
