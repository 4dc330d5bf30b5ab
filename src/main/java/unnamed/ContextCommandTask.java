package unnamed;

/**
 * Writes a log message from the push service to the app's log.
 */
public final class ContextCommandTask implements Runnable {
    public final ContextCommand owner;
    public final TopicEvent event;

    public ContextCommandTask(ContextCommand owner, TopicEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        LogUtils.initLog(ContextCommand.getContext(owner), event.getMessage());
    }
}
