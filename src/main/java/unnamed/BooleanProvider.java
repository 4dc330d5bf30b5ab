package unnamed;

/**
 * isEnabled has no normal return, so a call to it can never supply a value.
 */
public class BooleanProvider {

    // No implementation: always throws a NullPointerException.
    public boolean isEnabled() {
        throw null;
    }
}
