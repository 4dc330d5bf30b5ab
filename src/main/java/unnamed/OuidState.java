package unnamed;

/**
 * OuidManager's state: a, whether it was set up; b, whether the device's OpenID service is there.
 */
public final class OuidState {
    public static volatile boolean a;
    public static volatile boolean b;

    private OuidState() {
    }
}
