package unnamed;

/**
 * The view item a BindingCallback binds a value to; its callers use it only as a type.
 */
public interface BindingTarget {
}
