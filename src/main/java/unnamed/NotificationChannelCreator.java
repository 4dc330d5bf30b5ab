/*
 * Creates the app's default notification channel once, away from the calling thread.
 * createDefaultChannel returns at once below Android O. Otherwise it checks the ChannelSettings
 * flag on PushBackgroundExecutor, builds the channel with a localized name and records whether
 * that succeeded. createNotificationChannel makes the platform call and returns false when the
 * context or the notification service is missing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pushsdk.R;

public class NotificationChannelCreator {

    public void createDefaultChannel(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        PushBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The flag is stored from each attempt's result, so an attempt that returns false
                // is retried on the next call.
                if (ChannelSettings.getInstance().isChannelCreated()) {
                    return;
                }
                String systemDefaultChannel = context.getString(R.string.system_default_channel);
                if (TextUtils.isEmpty(systemDefaultChannel)) {
                    // Fallback used when the string resource resolves to empty.
                    systemDefaultChannel = "System Default Channel";
                }
                // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
                boolean result = NotificationChannelCreator.this.createNotificationChannel(context, "Heytap PUSH", systemDefaultChannel, 3);
                ChannelSettings.getInstance().setChannelCreated(result);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final boolean createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        if (context == null) {
            return false;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // Creating a channel whose id already exists does not duplicate it; the platform updates
        // the existing channel's name instead.
        notificationManager.createNotificationChannel(channel);
        return true;
    }
}
