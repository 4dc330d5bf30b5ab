package unnamed;

/**
 * Hands a command whose content is for the app to the receiver of the task that got it.
 */
public final class ContextTask implements Runnable {
    public final ContextCallbackTask owner;
    public final ContextHolder command;

    public ContextTask(ContextCallbackTask owner, ContextHolder command) {
        this.owner = owner;
        this.command = command;
    }

    @Override
    public void run() {
        owner.receiver.onReceive(ContextCallbackTask.getContext(owner), command);
    }
}
