package unnamed;

/**
 * Command that runs an action when its view is clicked; see BindingCommand.
 */
public class ActionCommand<T> extends BindingCommand<T> {
    public ActionCommand(VoidAction action) {
        super(action);
    }
}
