/*
 * A callback that takes no arguments and returns no result, run through call().
 */
package unnamed;

public interface VoidAction {
    void call();
}
