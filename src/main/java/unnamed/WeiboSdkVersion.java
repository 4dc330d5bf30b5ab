package unnamed;

/**
 * The Weibo SDK's version: g() gives the code that its user agent carries.
 */
public final class WeiboSdkVersion {

    private WeiboSdkVersion() {
    }

    public static String g() {
        return "0041005000";
    }
}
