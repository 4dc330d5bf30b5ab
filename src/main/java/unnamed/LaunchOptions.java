package unnamed;

/**
 * The options a {@link Launcher} starts something with.
 */
public interface LaunchOptions {
}
