package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps the user has installed on the device (system apps left out), by package name: the
 * list "my games" sends to the server to learn which of them are games it knows.
 */
public class AppPackageHelper {
    public static final AppPackageHelper INSTANCE = new AppPackageHelper();

    public List<String> getPackageNameList() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : Utils.getApp().getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }
}
