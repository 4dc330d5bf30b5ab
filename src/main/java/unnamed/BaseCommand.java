package unnamed;

/**
 * A task on a command that the push service sent to the app; what it yields goes to the app's
 * receiver. The kinds of it name their handling step process, execute or dispatchEvent: each
 * overrides one, and onExecute runs the three in turn.
 */
public abstract class BaseCommand extends PushTask {
    public PushMessageCallback receiver;

    public BaseCommand(Command command) {
        super(command);
    }

    @Override
    public void onExecute(Command command) {
        process(command);
        execute(command);
        dispatchEvent(command);
    }

    /**
     * Handles the command; nothing, unless a kind overrides it.
     */
    public void process(Command command) {
    }

    /**
     * Handles the command; nothing, unless a kind overrides it.
     */
    public void execute(Command command) {
    }

    /**
     * Handles the command; nothing, unless a kind overrides it.
     */
    public void dispatchEvent(Command command) {
    }
}
