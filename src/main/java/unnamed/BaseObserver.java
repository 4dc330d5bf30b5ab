package unnamed;

/**
 * Receives events one at a time through onEvent.
 */
public abstract class BaseObserver {
    public abstract void onEvent(Event event);
}
