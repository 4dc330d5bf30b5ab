package unnamed;

/**
 * A set of components looked up by key, as a ContextCallback's context.
 */
public interface ComponentProvider {

    /**
     * One component of the set.
     */
    interface Component extends ComponentProvider {
    }

    /**
     * The key a component of type T is looked up by.
     */
    interface ComponentKey<T extends Component> {
    }
}
