// Stand-in for the Umeng common SDK's UMUtils (analytics is not rebuilt). The served AAR's classes
// fail bytecode verification under Robolectric, so only the one member the app calls is here.
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.content.Context;

public class UMUtils {

    /** True when the calling process is the app's main process (named after its package). */
    public static boolean isMainProgress(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
