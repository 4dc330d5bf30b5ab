/*
 * Builds system settings intents for this app's package and starts them from the given context,
 * adding a new-task flag when that context is not an activity. A null context or activity makes
 * each method do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Opens this app's system settings pages, and hides the soft keyboard.
 */
public class AppSettingsUtils {
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        // The package extra tells the notification settings screen which app's channels to show.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        start(context, intent);
    }

    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        // A "package:" uri built from the app's own name opens that app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }
}
