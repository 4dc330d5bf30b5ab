package unnamed;

/**
 * A binding whose changes can be observed; BindingCallback extends it and nothing else calls it.
 */
public interface ObservableBinding {
}
