package unnamed;

import android.content.Context;

/**
 * The app part of the configuration (the file "app_config"): the status of each app package,
 * stored under the package name, and the mode, stored under "mode" as a set of bits.
 */
public class AppConfigStore extends BaseConfigStore {

    public AppConfigStore(Context context) {
        super(context, "app_config");
    }

    /** The settings of packageName, or null when the configuration does not name it. */
    public AppSettings getAppSettings(String packageName) {
        String status = value(packageName);
        return status == null ? null : new AppSettings(packageName, status);
    }

    /** The stored mode; 0 when none is stored or it is not a number. */
    public int getMode() {
        try {
            String mode = value("mode");
            return mode == null ? 0 : Integer.parseInt(mode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether bit 0x1 of a mode is set. */
    public static boolean isModeOn(int mode) {
        return (mode & 0x1) != 0;
    }
}
