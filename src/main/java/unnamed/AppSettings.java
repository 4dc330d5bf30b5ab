package unnamed;

/**
 * The configuration of one app package: its status ("1" is enabled).
 */
public class AppSettings {
    private final String packageName;
    private final String status;

    public AppSettings(String packageName, String status) {
        this.packageName = packageName;
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStatus() {
        return status;
    }
}
