package unnamed;

/**
 * A PushTask under the name its handlers use: onExecute handles the command.
 */
public abstract class CommandHandler extends PushTask {
    public CommandHandler(Command command) {
        super(command);
    }
}
