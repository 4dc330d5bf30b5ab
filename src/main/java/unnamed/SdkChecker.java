package unnamed;

import android.text.TextUtils;

/**
 * Whether the device's system is one the push SDK's system store works on: a vivo system, which
 * names its version in ro.vivo.os.version.
 */
public final class SdkChecker {

    private SdkChecker() {
    }

    public static boolean isSupported() {
        return !TextUtils.isEmpty(SystemProperties.get("ro.vivo.os.version", ""));
    }
}
