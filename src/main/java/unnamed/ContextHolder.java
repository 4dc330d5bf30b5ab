package unnamed;

/**
 * A command from the push service whose content is for the app's receiver.
 */
public interface ContextHolder {
}
