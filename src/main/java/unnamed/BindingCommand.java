package unnamed;

/**
 * A view model action that a binding runs on a view event (click, refresh, load more). The type
 * parameter is kept for the callers' declarations; every action runs without a value.
 */
public class BindingCommand<T> {
    private final VoidAction execute;

    public BindingCommand(VoidAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
