package unnamed;

/**
 * Runs the background tasks of the HTTP client, such as evicting idle connections. There is one
 * shared instance.
 */
public final class wu3 {
    public static final wu3 h = new wu3();

    private wu3() {
    }
}
