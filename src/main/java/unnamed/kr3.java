package unnamed;

/**
 * A command's no-argument action, accepted wherever a VoidAction is.
 */
public interface kr3 extends VoidAction {
}
