package unnamed;

/**
 * The package whose push service the app uses.
 */
public final class PushAppInfo {
    private final String packageName;

    public PushAppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
