package unnamed;

/**
 * BindingCommand built from a no-argument action, as the views' click bindings run it.
 */
public class lr3<T> extends BindingCommand<T> {

    public lr3(VoidAction execute) {
        super(execute);
    }
}
