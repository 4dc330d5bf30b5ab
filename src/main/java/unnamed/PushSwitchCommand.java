package unnamed;

/**
 * Asks to switch the system push service on or off for the app.
 */
public interface PushSwitchCommand {
    boolean isEnabled();
}
