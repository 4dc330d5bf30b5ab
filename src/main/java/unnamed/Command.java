package unnamed;

/**
 * A command of the push SDK, passed between the app and the push service as intent extras: its
 * code, and the values that each kind writes and reads through a CommandReceiver. The kinds name
 * those two steps writeTo/readFrom or handleRequest/handleResponse; handleRequest and
 * handleResponse run writeTo and readFrom unless a kind overrides them.
 */
public abstract class Command {
    private final int taskId;

    public Command(int taskId) {
        if (taskId < 0) {
            throw new IllegalArgumentException("command code must not be negative: " + taskId);
        }
        this.taskId = taskId;
    }

    /**
     * The command's code.
     */
    public final int getTaskId() {
        return taskId;
    }

    /**
     * Writes the command's values; a command that carries none writes nothing.
     */
    public void writeTo(CommandReceiver receiver) {
    }

    /**
     * Reads back what writeTo wrote.
     */
    public void readFrom(CommandReceiver receiver) {
    }

    /**
     * Writes the command's values, through writeTo.
     */
    public void handleRequest(CommandReceiver receiver) {
        writeTo(receiver);
    }

    /**
     * Reads the command's values, through readFrom.
     */
    public void handleResponse(CommandReceiver receiver) {
        readFrom(receiver);
    }

    /**
     * Whether the push service handles the command before it answers.
     */
    public boolean isSync() {
        return false;
    }
}
