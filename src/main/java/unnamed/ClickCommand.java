package unnamed;

/**
 * Command that runs an action when its view is clicked; see BindingCommand.
 */
public class ClickCommand<T> extends BindingCommand<T> {
    public ClickCommand(VoidAction action) {
        super(action);
    }
}
