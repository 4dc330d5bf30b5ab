package unnamed;

/**
 * Stand-in for the start-up of the remaining third-party modules (sign-in, share): they need no
 * set-up here, so init only records that it ran.
 */
public class ThirdPartyInitializer {
    public static volatile boolean initialized;

    public static void init() {
        initialized = true;
    }
}
