package com.garvivan.forum.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.EventBus;

/**
 * Tells the app when a package is installed, replaced or removed: the package name goes out on
 * the bus as "TAG_APK_INSTALL" (added or replaced) or "TAG_APK_UNINSTALL" (removed, unless it is
 * being replaced).
 */
public class AppInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (action == null || data == null) {
            return;
        }
        String packageName = data.getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            EventBus.getDefault().send(packageName, "TAG_APK_INSTALL");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            EventBus.getDefault().send(packageName, "TAG_APK_UNINSTALL");
        }
    }
}
