package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Finds the package whose push service the app uses: the system push service when the switch is on
 * and the device holds it, or else the app itself.
 */
public final class PushAppResolver {
    public static final String SYSTEM_PUSH_PACKAGE = "com.vivo.pushservice";

    private PushAppResolver() {
    }

    public static PushAppInfo resolve(Context context) {
        if (PushSwitch.isEnabled(context)) {
            try {
                context.getPackageManager().getPackageInfo(SYSTEM_PUSH_PACKAGE, 0);
                return new PushAppInfo(SYSTEM_PUSH_PACKAGE);
            } catch (PackageManager.NameNotFoundException e) {
                // not on this device: the app's own service
            }
        }
        return new PushAppInfo(context.getPackageName());
    }
}
