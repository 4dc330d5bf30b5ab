package unnamed;

/**
 * Untyped three-argument function; arguments and result are plain Object.
 */
public interface TriFunction2 {

  /** Applies this function to the given arguments. */
  Object apply(Object first, Object second, Object third);
}
