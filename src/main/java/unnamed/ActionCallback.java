package unnamed;

/**
 * Two-way binding listener for the generated bindings. A change runs onChange(), which runs
 * onAction(), which runs a(): a binding overrides the one step it needs.
 */
public abstract class ActionCallback implements ResetCallback {
    @Override
    public void onChange() {
        onAction();
    }

    public void onAction() {
        a();
    }

    public void a() {
    }
}
