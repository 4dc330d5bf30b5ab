package unnamed;

/**
 * Command that runs an action when its view is clicked; see BindingCommand.
 */
public class UiCommand<T> extends BindingCommand<T> {
    public UiCommand(VoidAction action) {
        super(action);
    }
}
