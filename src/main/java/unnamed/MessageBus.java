package unnamed;

/**
 * The app's message bus under another name: MessageBus.getDefault() is the EventBus instance, so
 * messages sent through either reach receivers registered through either.
 */
public class MessageBus extends EventBus {
}
