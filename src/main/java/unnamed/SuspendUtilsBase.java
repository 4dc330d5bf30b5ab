package unnamed;

/**
 * Base of the coroutine helper classes (SuspendUtils); it adds no helpers of its own.
 */
public class SuspendUtilsBase {
}
