package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

/**
 * The platform's system properties, read through its hidden android.os.SystemProperties, and the
 * push SDK's check of whether a push service package is to be skipped.
 */
public final class SystemProperties {

    private SystemProperties() {
    }

    /**
     * The value of the property key, or def when it is unset or can't be read.
     */
    public static String get(String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Whether the app selfPackage skips the push service in targetPackage: it does when that is
     * another package and the device does not hold it.
     */
    public static boolean shouldSkipPackage(Context context, String selfPackage, String targetPackage) {
        if (targetPackage.equals(selfPackage)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(targetPackage, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
