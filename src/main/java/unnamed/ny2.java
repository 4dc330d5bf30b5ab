package unnamed;

/**
 * The Weibo SDK's version: g() gives the code that its user agent carries.
 */
public final class ny2 {

    private ny2() {
    }

    public static String g() {
        return "0041005000";
    }
}
